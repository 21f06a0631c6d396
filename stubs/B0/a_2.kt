// Shrunk restart lambda class of the screen-capture CaptureButton: composes it again with its arguments.
package B0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.debugger.ScreenCaptureComposables
import androidx.compose.runtime.updateChangedFlags

class a_2(private val modifier: Modifier, private val text: String, private val color: Long, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ScreenCaptureComposables.CaptureButton(modifier, text, color, composer, updateChangedFlags(changed or 1))
}
