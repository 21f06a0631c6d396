/*
 * What the overlay is doing, for the settings it was opened with: idle, active once the debugger has started, or
 * dismissed (the debugger then runs its dismiss action). The recording request opens the capture dialog on a capture
 * or closes it.
 */
package app.overlay2

open class OverlayUiState(val settings: Any?)

class ActiveOverlayUiState(settings: Any?) : OverlayUiState(settings)

class DismissedOverlayUiState(settings: Any?) : OverlayUiState(settings)

sealed interface RecordingRequest

data object NoRecordingRequest : RecordingRequest

data class OpenRecordingRequest(val data: x6.a_2) : RecordingRequest

/** The screen settings of an overlay opened for a keyed screen: captures are submitted under its key. */
data class KeyedScreen(val key: String) : io.sentry.config.a_2()

/** Performs the actions the overlay emits (the host's side). */
fun interface ActionHandler {
    fun performAction(action: app.model.OverlayAction)
}

typealias OverlayState = OverlayUiState
