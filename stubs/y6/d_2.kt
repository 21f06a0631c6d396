// Shrunk restart lambda class; kind 0 composes ScreenCaptureHeader again with its arguments.
package y6

import androidx.compose.runtime.Composer
import app.debugger.ScreenCaptureComposables
import app.overlay2.OverlayViewModel
import androidx.compose.runtime.updateChangedFlags

class d_2(private val viewModel: OverlayViewModel, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 0) { "restart kind $kind" }
        ScreenCaptureComposables.ScreenCaptureHeader(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
