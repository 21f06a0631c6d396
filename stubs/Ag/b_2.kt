// Shrunk name of a next-draw listener: on each draw it posts c, the draw callback, to the main thread.
package Ag

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.functions.TaskRunner

class b_2(@JvmField val c: () -> Unit) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        Handler(Looper.getMainLooper()).post(TaskRunner(this, 4))
    }
}
