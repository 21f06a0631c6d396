// Shrunk restart lambda class; kind 25 composes ScreenCaptureContent again with its arguments.
package A1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.debugger.ScreenCaptureComposables
import app.overlay2.OverlayViewModel
import androidx.compose.runtime.updateChangedFlags

class Q0_2(
    private val viewModel: OverlayViewModel, private val capture: x6.a_2, private val nameState: MutableState<String>,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 25) { "restart kind $kind" }
        ScreenCaptureComposables.ScreenCaptureContent(viewModel, capture, nameState, composer, updateChangedFlags(changed or 1))
    }
}
