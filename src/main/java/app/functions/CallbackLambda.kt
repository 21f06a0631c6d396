/*
 * Small callbacks by kind: 0 forgets an input session owner's current session once that session is disposed; 1, a
 * dropdown anchor's click, toggles the host's menu, shows the keyboard and reports the click handled.
 */
package app.functions

import androidx.compose.ui.platform.SoftwareKeyboardController

class CallbackLambda private constructor(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any? {
    constructor(owner: InputSessionOwner, kind: Int) : this(owner, null, kind)
    constructor(host: TextFieldController, keyboard: SoftwareKeyboardController) : this(host, keyboard, 1)

    override fun invoke(): Any? = when (kind) {
        0 -> (first as InputSessionOwner).session.b.set(null)
        else -> {
            val host = first as TextFieldController
            host.expanded = !host.expanded
            (second as SoftwareKeyboardController).show()
            true
        }
    }
}
