/*
 * The debugger's screen for a view model: its panel, the card with the panel's screens while expanded.
 */
package app.debugger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.debugger.DebuggerViewModel
import app.debugger2.DebuggerState
import app.panel.DebuggerPanel

object DebuggerScreen {
    fun render(viewModel: DebuggerViewModel, composer: Composer, changed: Int) = W0.compose(composer) {
        DebuggerPanel(viewModel, remember { DebuggerState() })
    }
}
