/*
 * The debugger overlay's view model: the events sent to it, the overlay's ui state (idle, active once the debugger
 * has started, dismissed), the panel and dialog states, the recording request for the capture dialog, the actions
 * flow and the services the host hands it (action handler, capture API, store loader, session provider), the checks
 * (from the debugger settings of the analytics' context), the messages the checks report, the capture job, the
 * panel's screens, and the fonts the search screen lists: the system's, the app's, and the downloadable ones (their
 * provider is made on first use).
 */
package app.overlay2

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CaptureApi
import app.api.SessionProvider
import app.core.Analytics
import app.message.viewmodel.MessagesViewModel
import app.model.OverlayAction
import app.session.Session
import app.store.StoreLoader
import app.debugger2.DebuggerState
import fonts.FontsDatabase
import io.sentry.config.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messages.Message
import viewmodel.DownloadableFonts

class OverlayViewModel(
    val analytics: Analytics? = null,
    val config: a_2? = null,
    val downloadableFonts: Lazy<DownloadableFonts> = lazy { DownloadableFonts() },
) : ViewModel() {
    val events = Channel<Any>(Channel.UNLIMITED)
    val uiState = MutableStateFlow(OverlayUiState(config))
    val panelState = MutableStateFlow<PanelState>(Collapsed(null))
    val dialogState = MutableStateFlow<DialogState>(NoDialog)
    val recordingRequest = MutableStateFlow<RecordingRequest?>(null)
    val actions = MutableSharedFlow<OverlayAction>(extraBufferCapacity = 64)
    val actionHandler = MutableStateFlow<ActionHandler?>(null)
    val captureApi = MutableStateFlow<CaptureApi?>(null)
    val storeLoader = MutableStateFlow<StoreLoader?>(null)
    val sessionProvider = MutableStateFlow<SessionProvider?>(null)
    val activeScope = MutableStateFlow<String?>(null)
    val messages = mutableStateListOf<Message>()
    var checksProvider: OverlayChecks? = analytics?.let { OverlayChecks.fromSettings(it.context) { m -> messages.add(m) } }
    var captureJob: Job = Job()
    val apps = AppViewModel()
    val appFontList = mutableStateListOf<FontsDatabase>()

    /** True once the overlay is dismissed; its host removes it then. */
    val dismissed = MutableStateFlow(false)

    /** The last capture submitted for upload, with the name the user gave it. */
    val submitted = MutableStateFlow<Pair<x6.a_2, String>?>(null)

    fun dispatch(event: Any) {
        events.trySend(event)
    }

    fun checks(): OverlayChecks = checkNotNull(checksProvider) { "No checks provider set" }

    fun updatePanel(state: PanelState) {
        panelState.value = state
    }

    /** Hides the panel, so it no longer toggles, and marks the overlay dismissed; the debugger then tears it down. */
    fun dismiss() {
        panelState.value = Hidden
        dismissed.value = true
        uiState.value = DismissedOverlayUiState(config)
    }

    suspend fun onDebuggerStarted() {
        if (uiState.value !is DismissedOverlayUiState) uiState.value = ActiveOverlayUiState(config)
    }

    /** An opened message closes itself after a while, unless another one is opened first (which cancels this). */
    suspend fun onMessageChanged(messageState: MessagesViewModel, state: DebuggerState) {
        val open = messageState.current.value ?: return
        delay(MESSAGE_MILLIS)
        if (messageState.current.value === open) messageState.back()
    }

    /** Closes the capture dialog and, when the overlay was opened for a keyed screen, uploads the capture under its key. */
    fun submitCapture(capture: x6.a_2, name: String) {
        submitted.value = capture to name
        recordingRequest.value = NoRecordingRequest
        val request = config as? KeyedScreen ?: return
        captureJob = viewModelScope.launch { ResultRouter(this@OverlayViewModel, request, Session(name, capture)).route() }
    }

    companion object {
        const val MESSAGE_MILLIS = 4_000L
    }

    fun systemFonts(): List<FontsDatabase> = FontsDatabase.system

    fun appFonts(): List<FontsDatabase> = appFontList

    /** The debugger's name for dispatch. */
    fun onEvent(event: Any) = dispatch(event)
}

typealias e0_2 = OverlayViewModel
