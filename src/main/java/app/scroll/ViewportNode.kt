/*
 * A scrolling viewport that brings content into view: the queued requests (each with the bounds it wants visible and
 * the caller waiting on it), whether it keeps the focused child in view, and the offset it scrolls by, computed by
 * the bring-into-view spec for the newest pending request, else the focused bounds while tracked.
 */
package app.scroll

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.coroutines.Continuation

class ScrollRequest(val currentBounds: () -> Rect?, val continuation: Continuation<Unit>)

class ScrollTarget(var offset: Float = 0f)

class ViewportNode(var viewportSize: Size, private val focused: () -> Rect? = { null }) {
    val requests = RequestQueue()
    var trackingFocus = false

    class RequestQueue {
        val items: Any = MutableVector<Any?>(0) { null }
    }

    fun focusedBounds() = focused()

    fun isFullyVisible(bounds: Rect, size: Size) = bounds.left >= 0 && bounds.top >= 0 && bounds.right <= size.width && bounds.bottom <= size.height

    companion object {
        fun computeOffset(node: ViewportNode, animator: BringIntoViewSpec): Float {
            @Suppress("UNCHECKED_CAST")
            val pending = node.requests.items as MutableVector<Any?>
            val bounds = (pending.lastOrNull() as ScrollRequest?)?.currentBounds?.invoke()
                ?: (if (node.trackingFocus) node.focusedBounds() else null) ?: return 0f
            return animator.calculateScrollDistance(bounds.top, bounds.height, node.viewportSize.height)
        }
    }
}
