// Renderer stand-in for Compose's Android root view (absent from the desktop jars): a measure-and-layout pass over its
// current bounds, the held hover exit, and screenToLocal mapping a packed screen position into the view.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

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

    fun screenToLocal(positionOnScreen: Long): Long {
        val location = IntArray(2).also(::getLocationOnScreen)
        return packFloats(unpackFloat1(positionOnScreen) - location[0], unpackFloat2(positionOnScreen) - location[1])
    }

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
