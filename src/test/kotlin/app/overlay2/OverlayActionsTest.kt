/*
 * Exercises the overlay's action callbacks, consent check, diagnostics runner, event emitter and
 * result router, plus the loader that the main activity's start sets up. Most steps share one
 * OverlayViewModel wired to OverlayChecks. The start helper saves an account in the debugger
 * preferences, launches the main activity and takes the pending view model the activity prepared.
 */
package app.overlay2

import app.api.*
import app.api.ApiCall.*
import app.core.*
import app.http.HttpStatus
import app.model.*
import app.session.Session
import com.tractian.app.MainActivity
import config.AppConfig
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class OverlayActionsTest {
    private val c = RuntimeEnvironment.getApplication()
    private val vm = OverlayViewModel().apply {
        // The checks report through messages::add, so each finished check leaves a titled message
        // on the view model.
        checksProvider = OverlayChecks(c, app.remote.RemoteClient.healthChecker(AppConfig("a", "http://127.0.0.1:9/")) { "t" }, "p", "app://x", setOf("yes"), messages::add)
    }

    @Test
    fun callbacksConsentChecksAndEvents() = runBlocking<Unit> {
        for (type in 0..6) {
            val v = OverlayViewModel().apply { dialogState.value = DialogShown("d") }
            ActionCallback(v, type)()
            // Types 0 and 1 close the dialog, types 2, 3, 4 and 6 dismiss the overlay, and type 5
            // does neither.
            assertEquals("$type", listOf(type < 2, type in listOf(2, 3, 4, 6)), listOf(v.dialogState.value == NoDialog, v.uiState.value is DismissedOverlayUiState))
        }
        val screen = KeyedScreen("consent")
        val panels = listOf("yes" to Collapsed(null), "no" to Collapsed(null), "no" to Expanded("x"), "no" to Hidden).map { (key, panel) ->
            vm.panelState.value = panel
            // With the key yes, which is in the set given to OverlayChecks, the panel stays
            // collapsed. With no, the panel expands to the consent screen unless it is hidden.
            ConsentCheck(vm, key, screen).check()
            vm.panelState.value
        }
        assertEquals(listOf(Collapsed(null), Expanded(screen), Expanded(screen), Hidden), panels)
        for (type in CheckType.entries) DiagnosticsRunner(vm, type).run()
        assertEquals("[Health check, Deeplink app://x, Test push p]", "${vm.messages.map { it.title }}")
        // One of the checks opens the app's details screen in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, org.robolectric.Shadows.shadowOf(c).nextStartedActivity.action)

        // the start's action handler hands the action to the Dart side
        val (activity, started) = start()
        val log = java.util.Vector<String>()
        activity.flutterEngine!!.dartExecutor.listen("app/platform") { m, _ -> log += "performed ${(m as MethodCall).method} ${m.arguments}" }
        // Unconfined starts the collector at once, so it is already listening when emit runs.
        val collector = launch(Dispatchers.Unconfined) { started.actions.collect { log += "emitted ${it.name}" } }
        EventEmitter(started, OverlayAction("open", mapOf("id" to 1))).emit()
        collector.cancel()
        // Running the main looper delivers the channel message, so that message is logged after
        // the emission.
        app.idleMain()
        assertEquals(listOf("emitted open", "performed open {id=1}"), log)
    }

    @Test
    fun routerRulesAndTheStartsLoadCollector() = runBlocking<Unit> {
        val capture = x6.a_2("Home", 1)
        var answer: Any = "neither"
        // Returns whatever answer holds, and checks that the key comes from the KeyedScreen.
        vm.captureApi.value = object : CaptureApi { override suspend fun submit(key: String, session: Session) = answer.also { assertEquals("k", key) } }
        // Returns the dialog that is shown, or null when no dialog is shown.
        suspend fun route(): Any? { ResultRouter(vm, KeyedScreen("k"), Session("Home", capture)).route(); return (vm.dialogState.value as? DialogShown)?.dialog }
        // A plain string answer shows no dialog.
        assertNull(route())
        val failures = listOf(400 to GET_IMAGE_PRE_UPLOAD_URL, 400 to SAVE_SCREEN_CAPTURE, 400 to UPLOAD_IMAGE, 500 to SAVE_SCREEN_CAPTURE)
        val kinds = failures.map { (code, call) -> answer = Failure(ApiError(call, HttpStatus(code))); (route() as ErrorDialog).kind }
        // A 400 on the upload URL or on the record save means an invalid token. A 400 on the image
        // upload, or a 500, gives an error dialog with no kind.
        assertEquals(listOf(ErrorKind.INVALID_TOKEN, ErrorKind.INVALID_TOKEN, null, null), kinds)

        // the start's store loader and session provider: the settings' account is the session, none dismisses the overlay
        val published = listOf("acme", null).map { account ->
            val started = start(account).second
            val holder = app.debugger2.SessionHolder()
            StateLoadCollector(started, holder).collect()
            holder.session.value to started.dismissed.value
        }
        assertEquals(listOf(Session("acme") to false, null to true), published)
    }

    private fun start(account: String? = null): Pair<MainActivity, OverlayViewModel> {
        // putString with null removes the key, so no account is saved.
        c.getSharedPreferences("debugger", 0).edit().putString("account", account).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The analytics feature must hold a pending view model once setup has run.
        return activity to activity.features.analytics.value.pendingViewModel!!
    }
}
