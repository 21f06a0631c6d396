/*
 * Runs frame callbacks posted to it on the Choreographer's next frame; frameCallbacks changes only under lock.
 */
package app.functions

import android.view.Choreographer

class FrameDispatcher(private val choreographer: Choreographer) : Choreographer.FrameCallback {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks = ArrayList<Choreographer.FrameCallback>()

    fun postFrameCallback(callback: Choreographer.FrameCallback) = synchronized(lock) {
        frameCallbacks += callback
        if (frameCallbacks.size == 1) choreographer.postFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        val due = synchronized(lock) { frameCallbacks.toList().also { frameCallbacks.clear() } }
        due.forEach { it.doFrame(frameTimeNanos) }
    }
}
