/*
 * Checks TooltipOverlay's pointer size rules and where the tooltip is drawn relative to its anchor
 * element. It also checks that presenting the tooltip attaches a view to the activity's content
 * and that removing it detaches that view. Each tooltip gets a Step anchored at the element's
 * rectangle and a RenderContext whose content renders the overlay around a 120x40 dp spacer.
 */
package app.overlay

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.host.ActivityContext
import app.presentation.PresentationException
import app.render.RenderContext
import app.step.Step
import app.step.StepAnchor
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipOverlayTest {
    /**
     * Opaque red, as the ARGB int that Bitmap.getColor returns.
     */
    private val red = 0xFFFF0000.toInt()
    private lateinit var context: RenderContext

    private fun tooltip(args: Map<String, Any?>?, element: Rect = Rect(0f, 0f, 1f, 1f), activity: Activity? = null): TooltipOverlay {
        // This is lateinit because the context's content refers to the overlay before the overlay
        // exists. That content only runs once it is composed, which happens after the assignment
        // below.
        lateinit var overlay: TooltipOverlay
        val step = Step(mapOf("anchor" to StepAnchor(element)))
        // The context is kept in the field so that render can compose it.
        context = RenderContext(step) { overlay.Render { Spacer(Modifier.size(120.dp, 40.dp)) } }
        // Without an activity, the overlay gets null instead of an ActivityContext.
        overlay = TooltipOverlay(args, context, activity?.let(::ActivityContext))
        return overlay
    }

    /** Renders the tooltip's render context on a 400x400 transparent scene (1 px = 1 dp) until it settles. */
    private fun render(element: Rect): (Int, Int) -> Int {
        tooltip(mapOf("style" to mapOf("backgroundColor" to "#FF0000")), element)
        val scene = ImageComposeScene(400, 400, Density(1f)) { context.Content() }
        var image = scene.render(0)
        // Forty more frames 50 ms apart give the tooltip 2 s of frame time to settle.
        for (i in 1..40) image = scene.render(i * 50_000_000L)
        scene.close()
        val bitmap = Bitmap.makeFromImage(image)
        return { x, y -> bitmap.getColor(x, y) }
    }

    @Test
    fun pointerSizesComeFromDoubleArgsAndHidePointerZeroesThem() {
        // Double values are used as given, so the base is 12 and the length 8, while the radius of
        // 20 is capped.
        val t = tooltip(mapOf("pointerBase" to 12.0, "pointerLength" to 8.0, "pointerCornerRadius" to 20.0))
        assertEquals(listOf(12f, 8f), listOf(t.pointerBase, t.pointerLength))
        // The radius is capped by the pointer's angle: 8 / (2 sin(a - pi/2) + 1 + 1/cos a) with tan a = 8/6.
        assertEquals(8f / (-1.2f + 1f + 1f / 0.6f), t.pointerCornerRadius, 1e-4f)
        // A radius of 2 is under the cap, so it is kept.
        assertEquals(2f, tooltip(mapOf("pointerCornerRadius" to 2.0)).pointerCornerRadius)
        val ints = tooltip(mapOf("pointerBase" to 20, "pointerLength" to 10))
        // Int values are not read: the base and length fall back to 16 and 8, and the radius falls
        // back to 0.
        assertEquals(listOf(16f, 8f, 0f), listOf(ints.pointerBase, ints.pointerLength, ints.pointerCornerRadius))
        // hidePointer zeroes all three sizes even when they are given.
        val hidden = tooltip(mapOf("hidePointer" to true, "pointerBase" to 20.0, "pointerCornerRadius" to 2.0))
        assertEquals(listOf(0f, 0f, 0f), listOf(hidden.pointerBase, hidden.pointerLength, hidden.pointerCornerRadius))
    }

    @Test
    fun elementNearTopGetsTooltipBelowAndNearBottomAbove_outlineHoldsBodyAndPointer() {
        // Body 152x72 (content 120x40 + 16 padding), pointer 16 wide and 8 long, centred on x = 200.
        val below = render(Rect(150f, 40f, 250f, 80f))
        assertEquals(red, below(200, 84)) // pointer strip 80..88
        // x 185 is 15 from the centre, which is past the pointer's half width of 8.
        assertEquals(0, below(185, 84)) // beside the pointer, in the strip
        assertEquals(red, below(200, 120)) // body 88..160
        assertEquals(0, below(200, 30)) // nothing above the element
        // The element starts at y 320 near the bottom, so the tooltip sits above it, with the
        // pointer last.
        val above = render(Rect(150f, 320f, 250f, 360f))
        assertEquals(red, above(200, 316)) // pointer strip 312..320
        assertEquals(0, above(215, 316))
        assertEquals(red, above(200, 280)) // body 240..312
        assertEquals(0, above(200, 370))
    }

    @Test
    fun presentAttachesTheViewAndRemoveDetachesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val t = tooltip(null, activity = activity)
        t.present()
        val view = t.overlayView.view!!
        assertEquals(content, view.parent)
        t.remove()
        assertNull(view.parent)
        // With no activity, present fails with code 6.
        assertEquals(6, assertThrows(PresentationException::class.java) { tooltip(null).present() }.code)
    }
}
