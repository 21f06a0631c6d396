/*
 * A frame clock driven by a Choreographer.
 */
package app.functions

import android.view.Choreographer

class ChoreographerClock(@JvmField val choreographer: Choreographer) {
    fun post(callback: Choreographer.FrameCallback) = choreographer.postFrameCallback(callback)
}
