// Renderer stand-in for Compose's Android host view: a measure-and-layout pass over its current bounds and the held hover exit.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

open class AndroidComposeView(context: Context) : ViewGroup(context) {
    /** A hover exit held back until d() sends it. */
    var pendingHoverExit: MotionEvent? = null

    open fun measureAndLayout(sendPointerUpdate: Boolean) {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    companion object {
        /** Sends the held hover exit, if any, and forgets it. */
        @JvmStatic
        fun d(view: AndroidComposeView) {
            val event = view.pendingHoverExit ?: return
            view.pendingHoverExit = null
            view.dispatchGenericMotionEvent(event)
            event.recycle()
        }
    }
}
