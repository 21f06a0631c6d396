// Shrunk name of the side sheet's settle tracker: e is the behaviour, b the state to settle to, c whether a settle step is posted; a(state) posts the next step.
package Aa

import android.view.View
import app.functions.TaskRunner

class g_2(@JvmField val e: Any, private val view: View) {
    @JvmField var b = 0
    @JvmField var c = false

    fun a(state: Int) {
        b = state
        if (!c) {
            view.postOnAnimation(TaskRunner(this, 3))
            c = true
        }
    }
}
