/*
 * The debugger overlay's view model, as far as the FAB, the overlay actions and the screen-capture dialog use it: the
 * events sent to it, the panel and dialog states, the capture job, dismissing the overlay and submitting a named
 * capture. The overlay issue adds the rest.
 */
package app.overlay2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class OverlayViewModel {
    val events = Channel<Any>(Channel.UNLIMITED)
    val panelState = MutableStateFlow<PanelState>(Collapsed(null))
    val dialogState = MutableStateFlow<DialogState>(NoDialog)
    var captureJob: Job = Job()

    /** True once the overlay is dismissed; its host removes it then. */
    val dismissed = MutableStateFlow(false)

    /** The last capture submitted for upload, with the name the user gave it. */
    val submitted = MutableStateFlow<Pair<x6.a_2, String>?>(null)

    fun dispatch(event: Any) {
        events.trySend(event)
    }

    /** Hides the panel, so it no longer toggles, and marks the overlay dismissed. */
    fun dismiss() {
        panelState.value = Hidden
        dismissed.value = true
    }

    fun submitCapture(capture: x6.a_2, name: String) {
        submitted.value = capture to name
    }

    /** The debugger's name for dispatch. */
    fun onEvent(event: Any) = dispatch(event)
}

typealias e0_2 = OverlayViewModel
