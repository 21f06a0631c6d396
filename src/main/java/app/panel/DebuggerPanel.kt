/*
 * The debugger's panel: while it is expanded, a card over the upper part of the screen, below the FAB's default
 * corner, with the panel's screens.
 */
package app.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.debugger2.DebuggerState
import app.overlay2.Expanded
import app.overlay2.OverlayViewModel
import app.ui.navigation.PanelNavHost

@Composable
fun DebuggerPanel(viewModel: OverlayViewModel, state: DebuggerState) {
    if (viewModel.panelState.collectAsState().value !is Expanded) return
    val top = (state.fab.baseSize + 8).dp
    Card(Modifier.fillMaxWidth().fillMaxHeight(0.55f).padding(8.dp, top, 8.dp, 8.dp).testTag("debugger-panel"), elevation = 8.dp) {
        // the card's surface forces its size on its child; the box lets each page size its own parts
        Box { PanelNavHost(viewModel.apps) }
    }
}
