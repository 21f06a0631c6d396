package app.overlay2

import app.api.*
import app.api.ApiCall.*
import app.core.*
import app.http.HttpStatus
import app.model.*
import app.session.Session
import config.AppConfig
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class OverlayActionsTest {
    private val c = RuntimeEnvironment.getApplication()
    private val vm = OverlayViewModel().apply {
        checksProvider = OverlayChecks(c, app.remote.RemoteClient.healthChecker(AppConfig("a", "http://127.0.0.1:9/")) { "t" }, "p", "app://x", setOf("yes"), messages::add)
    }

    @Test
    fun callbacksConsentChecksAndEvents() = runBlocking<Unit> {
        for (type in 0..6) {
            val v = OverlayViewModel().apply { dialogState.value = DialogShown("d") }
            ActionCallback(v, type)()
            assertEquals("$type", listOf(type < 2, type in listOf(2, 3, 4, 6)), listOf(v.dialogState.value == NoDialog, v.uiState.value is DismissedOverlayUiState))
        }
        val screen = KeyedScreen("consent")
        val panels = listOf("yes" to Collapsed(null), "no" to Collapsed(null), "no" to Expanded("x"), "no" to Hidden).map { (key, panel) ->
            vm.panelState.value = panel
            ConsentCheck(vm, key, screen).check()
            vm.panelState.value
        }
        assertEquals(listOf(Collapsed(null), Expanded(screen), Expanded(screen), Hidden), panels)
        for (type in CheckType.entries) DiagnosticsRunner(vm, type).run()
        assertEquals("[Health check, Deeplink app://x, Test push p]", "${vm.messages.map { it.title }}")
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, org.robolectric.Shadows.shadowOf(c).nextStartedActivity.action)

        val log = java.util.Vector<String>()
        vm.actionHandler.value = ActionHandler { log += "performed ${it.name}" }
        val collector = launch(Dispatchers.Unconfined) { vm.actions.collect { log += "emitted ${it.name}" } }
        EventEmitter(vm, OverlayAction("open")).emit()
        collector.cancel()
        assertEquals(listOf("emitted open", "performed open"), log)
    }

    @Test
    fun routerAndLoadCollector() = runBlocking<Unit> {
        val capture = x6.a_2("Home", 1)
        var answer: Any = Success(null)
        vm.captureApi.value = object : CaptureApi { override suspend fun submit(key: String, session: Session) = answer.also { assertEquals("k", key) } }
        suspend fun route(): Any? { ResultRouter(vm, KeyedScreen("k"), Session("Home", capture)).route(); return (vm.dialogState.value as? DialogShown)?.dialog }
        val success = route() as SuccessDialog
        success.onClose()
        assertEquals("Home" to NoDialog, success.name to vm.dialogState.value)
        val failures = listOf(400 to GET_IMAGE_PRE_UPLOAD_URL, 400 to SAVE_SCREEN_CAPTURE, 400 to UPLOAD_IMAGE, 500 to SAVE_SCREEN_CAPTURE)
        val kinds = failures.map { (code, call) -> answer = Failure(ApiError(call, HttpStatus(code))); (route() as ErrorDialog).kind }
        assertEquals(listOf(ErrorKind.INVALID_TOKEN, ErrorKind.INVALID_TOKEN, null, null), kinds)
        (route() as ErrorDialog).onRetry()
        assertEquals(NoDialog to OpenRecordingRequest(capture), vm.dialogState.value to vm.recordingRequest.value)
        answer = "neither"
        assertNull(route())

        val loaded = mutableListOf<Any>()
        vm.storeLoader.value = app.store.StoreLoader { loaded += it }
        vm.sessionProvider.value = SessionProvider().apply { session.value = Session("s") }
        val holder = app.debugger2.SessionHolder()
        StateLoadCollector(vm, holder).collect()
        assertEquals(Session("s") to false, holder.session.value to vm.dismissed.value)
        vm.sessionProvider.value!!.session.value = null
        StateLoadCollector(vm, holder).collect()
        assertEquals(listOf<Any>(app.keys.OverlayKey) to true, loaded to vm.dismissed.value)
    }
}
