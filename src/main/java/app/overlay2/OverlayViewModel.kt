/*
 * View model of the debugger overlay, as far as the FAB and the overlay actions use it: the events sent to
 * it, the panel and dialog states, the capture job and dismissing.
 */
package app.overlay2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class OverlayViewModel {
    val events = Channel<Any>(Channel.UNLIMITED)
    val panelState = MutableStateFlow<PanelState>(Collapsed(null))
    val dialogState = MutableStateFlow<Any>(NoDialog)
    val captureJob = Job()

    fun dispatch(event: Any) {
        events.trySend(event)
    }

    fun dismiss() {
        panelState.value = Hidden
    }
}
