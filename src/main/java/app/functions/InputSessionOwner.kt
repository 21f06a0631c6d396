/*
 * Owns the text input sessions of a view: session.b is the current session, session.a restarts the view's input.
 */
package app.functions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.concurrent.atomic.AtomicReference

class InputSessionOwner(view: View) {
    @JvmField val session = Session(view)

    class Session(view: View) {
        @JvmField val a = Restarter(view)
        @JvmField val b = AtomicReference<InputSessionHost?>()
    }

    class Restarter(private val view: View) {
        fun c() = (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(view)
    }
}
