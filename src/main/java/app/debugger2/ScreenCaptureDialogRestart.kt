/*
 * Restart block of ScreenCaptureDialog: composes the dialog again with the arguments it was called
 * with. The kind tells which exit stored it (0 hidden, 1 shown); both restart the same way.
 */
package app.debugger2

import androidx.compose.runtime.Composer
import app.debugger.ScreenCaptureComposables
import app.overlay2.OverlayViewModel
import androidx.compose.runtime.updateChangedFlags

class ScreenCaptureDialogRestart(
    private val capture: x6.a_2,
    private val state: DebuggerState,
    private val viewModel: OverlayViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ScreenCaptureComposables.ScreenCaptureDialog(capture, state, viewModel, composer, updateChangedFlags(changed or 1))
}
