/*
 * A frame callback that hands the frame time to a function.
 */
package app.functions

import android.view.Choreographer

class FrameCallbackAdapter(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}
