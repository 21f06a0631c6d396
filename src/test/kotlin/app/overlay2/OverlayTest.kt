/*
 * Drives an overlay through a real activity lifecycle under Robolectric and checks what it adds to
 * the activity's content view. The injector is registered for lifecycle callbacks and given a
 * pending view model, while a StateObserver collects that model's state, so pausing and resuming
 * the activity attaches the overlay. The test reads text back from the overlay's Compose semantics
 * to follow it through four stages: collapsed root, expanded panel, capture dialog and removal.
 * Each step idles the main looper so that posted work and recomposition finish before anything is
 * asserted.
 */
package app.overlay2

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.viewModelScope
import app.core.*
import kotlinx.coroutines.*
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    /**
     * setup() takes the activity through create, start and resume, so it is already resumed before
     * any callbacks are registered.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
    private val injector = ComposeOverlayInjector(SessionStore(), Analytics(controller.get()), app.feedback.Feedback(), app.navigation.Navigator())
    private val vm = OverlayViewModel(injector.analytics, null)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Filters the content view's children by a fixed view id, so the count covers only overlay
     * views and ignores any other children.
     */
    private fun overlays() = (0 until root.childCount).map(root::getChildAt).filter { it.id == 2131361889 }
    /**
     * single() throws if zero or several overlays are attached, so every read of the scene also
     * asserts exactly one overlay.
     */
    private fun scene() = (overlays().single() as ComposeView).scene!!
    /**
     * Depth-first flattening that returns a node followed by all of its descendants, so text in
     * nested nodes is found too.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    /**
     * Takes every String or List value from the unmerged semantics trees and turns it into a
     * string. A text list therefore appears with brackets, as in "[Debugger]".
     */
    private fun shown() = scene().semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }.flatMap { n -> n.config.map { it.value }.filter { it is String || it is List<*> }.map { "$it" } }

    @Test
    fun resumedActivityGetsOneOverlayShowingTheDebuggerUntilItsDismissActionRuns() {
        // what the start does
        injector.pendingViewModel = vm
        // Unconfined starts observe() on this thread at once, so collection is running before the
        // first lifecycle event. It runs in viewModelScope, which the final assertion expects to
        // be inactive.
        vm.viewModelScope.launch(Dispatchers.Unconfined) { StateObserver(vm, injector).observe() }
        controller.get().application.registerActivityLifecycleCallbacks(injector)
        // Two pause/resume cycles, with one overlay expected afterwards, check that a second
        // resume does not attach a duplicate.
        repeat(2) { controller.pause().resume(); idle() }
        assertEquals(1, overlays().size)
        assertTrue(vm.uiState.value is ActiveOverlayUiState)
        // Writes the rendered scene to a PNG for manual inspection only; no assertion reads it.
        File("target/debugger-overlay.png").writeBytes(scene().render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        assertEquals(listOf("debugger-root", "[Debugger]"), shown())

        val dispatcher = io.sentry.config.a_2.h(root)!!.onBackPressedDispatcher
        // While collapsed, no back callback is enabled, so back presses still reach the activity.
        assertFalse(dispatcher.hasEnabledCallbacks())
        vm.updatePanel(Expanded(null))
        idle()
        assertTrue(shown().containsAll(listOf("debugger-panel", "[Apps]", "debugger-menu")) && dispatcher.hasEnabledCallbacks())
        // A back press while the panel is expanded must return it to Collapsed(null) and remove
        // the panel node.
        dispatcher.onBackPressed()
        idle()
        assertEquals(Collapsed(null) to false, vm.panelState.value to shown().contains("debugger-panel"))

        // the capture dialog hides while the activity is paused
        vm.recordingRequest.value = OpenRecordingRequest(x6.a_2("Home", 2))
        // Each step runs first, then the looper idles, then the test records whether the dialog
        // title shows. The steps are: initial state, after pause, after resume.
        val dialog = listOf({}, { controller.pause() }, { controller.resume() }).map { it(); idle(); "[Screen capture]" in shown() }
        assertEquals(listOf(true, false, true), dialog)

        // Running the action callback must detach the overlay, clear the pending model, cancel
        // both scopes and empty the session store's roots.
        ActionCallback(vm, 3)()
        idle()
        assertEquals(listOf(0, null, false), listOf(overlays().size, injector.pendingViewModel, vm.viewModelScope.isActive || injector.sessionStore.job.isActive || injector.sessionStore.roots.isNotEmpty()))
        // With the pending view model now null, another pause/resume must attach nothing.
        controller.pause().resume()
        idle()
        assertEquals(0, overlays().size)
    }
}
