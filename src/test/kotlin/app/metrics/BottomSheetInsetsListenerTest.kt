/*
 * Drives BottomSheetInsetsListener by hand through an IME animation. It checks that the view keeps
 * its screen position when its layout jumps at the start, follows the animation's fraction while
 * it runs, and loses its translation at the end.
 */
package app.metrics

import android.app.Activity
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetInsetsListenerTest {

    /**
     * Index 1 of the array filled by getLocationOnScreen is the view's y on screen.
     */
    private fun screenY(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]

    @Test
    fun holdsViewInPlaceWhileImeAnimatesThenResets() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 100, 100) })
        view.layout(0, 1200, 100, 1300)
        val listener = BottomSheetInsetsListener(view)
        view.setWindowInsetsAnimationCallback(listener)
        val ime = WindowInsetsAnimation(WindowInsets.Type.ime(), null, 200)
        val bars = WindowInsetsAnimation(WindowInsets.Type.statusBars(), null, 200).apply { fraction = 1f }
        val before = screenY(view)

        listener.onPrepare(ime)
        // Stands in for the layout pass that moves the view 400 px up to its end position. onStart
        // then translates it 400 px down to cancel that move.
        view.offsetTopAndBottom(-400)
        listener.onStart(ime, WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 400)))
        assertEquals(400f, view.translationY)
        assertEquals(before, screenY(view))

        val insets = WindowInsets.Builder().build()
        // With no IME animation in the list, the translation stays where it is.
        listener.onProgress(insets, mutableListOf(bars))
        assertEquals(400f, view.translationY)
        ime.fraction = 0.25f
        assertSame(insets, listener.onProgress(insets, mutableListOf(bars, ime)))
        // 400 × (1 − 0.25) = 300; the insets are passed through unchanged.
        assertEquals(300f, view.translationY)

        listener.onEnd(ime)
        assertEquals(0f, view.translationY)
    }
}
