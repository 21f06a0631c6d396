// Shrunk restart lambda class; kind 15 composes the screen-capture HelpText again with its arguments.
package B0

import androidx.compose.runtime.Composer
import app.debugger.ScreenCaptureComposables
import androidx.compose.runtime.updateChangedFlags

class V_2(private val text: String, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 15) { "restart kind $kind" }
        ScreenCaptureComposables.HelpText(text, composer, updateChangedFlags(changed or 1))
    }
}
