// Shrunk name of a next-draw listener: on each draw it posts c, the draw callback, to the main thread.
package Ag

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.functions.TaskRunner

class b_2(@JvmField val c: () -> Unit) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        Handler(Looper.getMainLooper()).post(TaskRunner(this, 4))
    }
    /** The session-replay form: the decor view, window callback, clock, recording flag and context are not read; u runs on each draw. */
    constructor(view: View, windowCallback: Any?, dateProvider: Any?, recordingImmediately: Boolean, context: x0.j_2, u: () -> Unit) : this(u)
}
