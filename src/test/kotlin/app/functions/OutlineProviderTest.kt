/*
 * Checks the kinds of OutlineProvider against real views under Robolectric. Kind 0 copies a
 * layer's path, kinds 1 to 3 give the view's bounds as a rectangle with alpha 0, and kind 9 leaves
 * the outline empty. outline fills a fresh Outline from the given provider, or from the view's own
 * provider by default. rect reads the outline back as a rectangle and fails the test if it is not
 * one.
 */
package app.functions

import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import app.graphics.LayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OutlineProviderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun outline(view: View, provider: android.view.ViewOutlineProvider = view.outlineProvider) = Outline().also { provider.getOutline(view, it) }
    private fun Outline.rect() = Rect().also { assertTrue(getRect(it)) }

    @Test
    fun kindsGivePathRectangleAndLayerOutlines() {
        val layer = ViewLayer(ctx).apply { e.path = Path().apply { addCircle(5f, 5f, 5f, Path.Direction.CW) } }
        val path = outline(layer, OutlineProvider(0))
        assertFalse(path.isEmpty)
        // A circle path cannot be read as a rectangle, so getRect returns false.
        assertFalse(path.getRect(Rect()))

        val view = View(ctx).apply { layout(0, 0, 40, 30) }
        // The same 40 by 30 view gives its full bounds for each of kinds 1, 2 and 3.
        for (kind in 1..3) {
            val rect = outline(view, OutlineProvider(kind))
            assertEquals(Rect(0, 0, 40, 30), rect.rect())
            assertEquals(0f, rect.alpha, 0f)
        }

        // A LayerView takes its outline from its layer, through the layer kind.
        val drawn = LayerView(ctx)
        // Before layerOutline is set, the view's outline is empty.
        assertTrue(outline(drawn).isEmpty)
        drawn.layerOutline = Outline().apply { setRect(1, 2, 3, 4) }
        assertEquals(Rect(1, 2, 3, 4), outline(drawn).rect())
        assertTrue(outline(view, OutlineProvider(9)).isEmpty)
    }

    @Test
    fun pathKindNeedsALayerWithAPath() {
        // A layer with no path set fails with NullPointerException, and a plain View, not a
        // ViewLayer, fails the cast.
        assertThrows(NullPointerException::class.java) { outline(ViewLayer(ctx), OutlineProvider(0)) }
        assertThrows(ClassCastException::class.java) { outline(View(ctx), OutlineProvider(0)) }
    }
}
