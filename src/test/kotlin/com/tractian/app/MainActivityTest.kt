/*
 * Starts MainActivity under Robolectric and checks its engine, its window content, the settings
 * shortcuts it answers over a MethodChannel.Result, and the debugger overlay it hosts. Each test
 * gets a fresh activity from the property initializer, built with setup() so its lifecycle has run
 * before any assertion. The settings tests read the intent the activity started and the calls
 * recorded by Answer. The overlay tests drive the Compose scene inside the overlay view with tap
 * and drag helpers, after idling the main looper.
 */
package com.tractian.app

import android.content.Intent
import android.provider.Settings
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.dispatch.TaskRunnable
import app.idleMain
import app.node
import app.drag
import androidx.compose.ui.geometry.Offset
import app.overlay2.Expanded
import app.routes.menuSections
import app.tap
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Result that records calls in order: success adds a marker followed by its value, error adds
     * only the code.
     */
    private class Answer : MethodChannel.Result {
        val calls = mutableListOf<Any?>()
        override fun success(result: Any?) { calls.addAll(listOf("success", result)) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { calls += errorCode }
        override fun notImplemented() { calls += "notImplemented" }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startsWithItsEngineAndWindow() {
        assertNotNull(activity.flutterEngine)
        assertTrue(activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) is FrameLayout)
    }

    @Test
    fun openSettingsStartsTheActionAndAnswers() {
        val answer = Answer()
        // With false as the last argument the intent must not carry FLAG_ACTIVITY_NEW_TASK; the
        // call is answered with success and null.
        activity.openSettings(Settings.ACTION_DATE_SETTINGS, answer, false)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_DATE_SETTINGS, intent.action)
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(listOf("success", null), answer.calls)
    }

    @Test
    fun openGeneralAppSettingsShowsThisAppInANewTask() {
        val answer = Answer()
        // true asks for a new task, and the data URI names this app's own package.
        activity.openGeneralAppSettings(answer, true)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${activity.packageName}", intent.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(listOf("success", null), answer.calls)
    }

    /**
     * Finds the overlay ComposeView by its resource id and idles the main looper so pending work
     * is done before the scene is read.
     */
    private fun overlay() = activity.findViewById<ComposeView>(2131361889)!!.scene!!.also { idleMain() }
    /**
     * Text of the floating button that opens and closes the debugger panel.
     */
    private val fab = "Debugger"

    @Test
    fun panelRowsOpenTheirScreensBackReturnsAndTheFabClosesIt() {
        val s = overlay()
        s.tap(fab)
        // Expected text for each section, in the order of menuSections; zip stops at the shorter
        // list.
        val shows = listOf("No apps", "No app selected", "No app selected", "About", "Licenses", "Help")
        // True if any section other than the one excluded is on screen, which means the menu list
        // is showing.
        fun menu(but: String) = menuSections.any { it != but && s.node(it) != null }
        for ((row, text) in menuSections.zip(shows)) {
            // rows below the card's edge come up as the list is swiped
            repeat(6) { if (s.node(row)?.boundsInRoot?.isEmpty != false) s.drag(Offset(160f, 200f), Offset(0f, -60f)) }
            s.tap(row)
            // The section's screen is open and the menu has gone.
            assertTrue(row, s.node(text) != null && !menu(row))
            s.tap("Back")
            assertTrue(row, menu(row))
        }
        s.tap(fab)
        // Tapping the fab again removes the panel from the tree.
        assertNull(s.node("debugger-panel"))
    }

    @Test
    fun checksRunWithoutSettingsAndEveryOverlayHasThem() {
        val s = overlay()
        s.tap(fab)
        // Each check is started by tapping it while no settings are stored.
        for (check in listOf("health", "push", "deeplink", "open")) s.tap(check)
        // A check reports failed, and the health check's title is shown.
        assertTrue(s.node("failed") != null && s.node("Health check") != null)
        val injector = activity.features.analytics.value
        // After this task runs, the overlay's pending view model holds an expanded panel.
        TaskRunnable(injector, activity, io.sentry.config.a_2(), "camera").run()
        assertTrue(injector.pendingViewModel!!.panelState.value is Expanded)
        // With a base URL stored in the debugger preferences, a newly built activity still sets up
        // its features.
        activity.getSharedPreferences("debugger", 0).edit().putString("base_url", "http://localhost:1/api").apply()
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().features)
    }
}
