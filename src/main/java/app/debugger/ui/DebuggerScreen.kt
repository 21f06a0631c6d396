/*
 * The debugger's screen for a view model: nothing once the overlay panel is hidden, else the panel's state.
 */
package app.debugger.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.debugger.DebuggerViewModel
import app.overlay2.Hidden

object DebuggerScreen {
    fun render(viewModel: DebuggerViewModel, composer: Composer, changed: Int) = W0.compose(composer) {
        val panel = viewModel.panelState.collectAsState().value
        if (panel != Hidden) Text(panel.toString())
    }
}
