/*
 * The debugger overlay's view model, as far as the screen-capture dialog and ActionCallback use it:
 * the dialog and panel states, the capture job, dismissing the overlay and submitting a named
 * capture. The overlay issue adds the rest.
 */
package app.overlay2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class OverlayViewModel {
    val dialogState = MutableStateFlow<DialogState>(NoDialog)
    val panelState = MutableStateFlow<PanelState?>(null)
    var captureJob: Job = Job()

    /** True once the overlay is dismissed; its host removes it then. */
    val dismissed = MutableStateFlow(false)

    /** The last capture submitted for upload, with the name the user gave it. */
    val submitted = MutableStateFlow<Pair<x6.a_2, String>?>(null)

    fun dismiss() {
        dismissed.value = true
    }

    fun submitCapture(capture: x6.a_2, name: String) {
        submitted.value = capture to name
    }
}

typealias e0_2 = OverlayViewModel
