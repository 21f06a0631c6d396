/*
 * State the debugger overlay shares with its composables, one per overlay settings value: whether the host is paused
 * (the screen-capture dialog reads it as h) and whether the overlay is active, the FAB, the
 * message screens, and the capture the screen-capture dialog shows (set through screenRecording).
 */
package app.debugger2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import app.functions.ActionTask
import app.message.viewmodel.MessagesViewModel
import app.overlay2.ActiveOverlayUiState
import app.overlay2.DismissedOverlayUiState
import app.overlay2.OverlayUiState
import app.overlay2.OverlayViewModel

class DebuggerState(val settings: Any? = null, density: Density = Density(1f), active: Boolean = false) {
    /** True while the host activity is paused; the screen-capture dialog stays hidden meanwhile. */
    val isPaused = mutableStateOf(false)
    val isActive = mutableStateOf(active)
    val fab = DebuggerFabState("debugger", density)
    val messageState = MessagesViewModel()
    val screenRecordService = mutableStateOf<x6.a_2?>(null)
    val screenRecording = Recording()

    inner class Recording {
        fun update(capture: x6.a_2?) {
            screenRecordService.value = capture
        }
    }

    /** The FAB moves within the root's bounds. */
    fun onRootPlaced(coordinates: LayoutCoordinates) {
        FabAnimationHandler(fab, 7)(coordinates)
    }

    /** Follows the overlay's state; a dismissed overlay runs its dismiss action, any other moves the FAB by the view model's events. */
    suspend fun onStateChanged(state: OverlayUiState, dismiss: ActionTask, vm: OverlayViewModel) {
        isActive.value = state is ActiveOverlayUiState
        if (state is DismissedOverlayUiState) dismiss() else vm.moveFab(fab)
    }
}
