// Shrunk name of foundation's scrolling logic: a scrollable's axis and direction; h = the scope of the scroll in progress, a(...) scrolls it by an offset.
package q0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

class c1_2(private val orientation: Orientation, private val reverseDirection: Boolean) {
    lateinit var h: ScrollScope

    /** c: a delta in the scrollable's direction. */
    fun c(value: Float) = if (reverseDirection) -value else value
    /** g: a delta on the axis as an offset. */
    fun g(value: Float) = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)
    /** f: an offset's part on the axis. */
    fun f(offset: Offset) = if (orientation == Orientation.Horizontal) offset.x else offset.y

    companion object {
        /** Scrolls scope by the offset's part on the axis and returns what it consumed, as an offset. */
        @JvmStatic fun a(logic: c1_2, scope: ScrollScope, offset: Offset, source: Int): Offset =
            logic.g(logic.c(scope.scrollBy(logic.c(logic.f(offset)))))
    }
}
