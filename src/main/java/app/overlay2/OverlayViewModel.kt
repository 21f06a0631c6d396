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
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CaptureApi
import app.api.SessionProvider
import app.core.Analytics
import app.message.viewmodel.MessagesViewModel
import app.model.OverlayAction
import app.session.Session
import app.store.StoreLoader
import app.debugger2.DebuggerFabState
import app.debugger2.DebuggerState
import app.debugger2.FabActionHandler
import app.debugger2.fab2sXAnimation
import app.debugger2.fab2sYAnimation
import app.debugger2.repeat
import fonts.FontsDatabase
import io.sentry.config.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

    /**
     * Reads the FAB's events as they are sent (on the main thread, so a drag's end finds its amounts applied): a drag
     * amount moves it, kept inside its bounds; its own offset, reported as a drag ends, docks it at the nearer side, and
     * once both moves end repeat reports where it rests.
     */
    suspend fun moveFab(fab: DebuggerFabState) = withContext(Dispatchers.Main.immediate) {
        for (event in events) {
            if (event !is FabPositionChanged || event.key != fab.key) continue
            val at = Offset(fab.offsetX.floatValue, fab.offsetY.floatValue)
            if (event.offset != at.packedValue) {
                fab.dragState.value = true
                val to = at + Offset(event.offset)
                fab.offsetX.floatValue = to.x.coerceAtMost(fab.bounds.right - fab.fabSize.width).coerceAtLeast(fab.bounds.left)
                fab.offsetY.floatValue = to.y.coerceAtMost(fab.bounds.bottom - fab.fabSize.height).coerceAtLeast(fab.bounds.top)
            } else if (fab.dragState.value) {
                fab.dragState.value = false
                val moved = Channel<Boolean>(2)
                launch { fab2sXAnimation(fab); moved.send(true) }
                launch { fab2sYAnimation(fab); moved.send(true) }
                repeat(moved, FabActionHandler(this@OverlayViewModel, fab, 1))
            }
        }
    }
}
