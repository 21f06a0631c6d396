package app.overlay2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.core.Analytics
import app.core.SessionStore
import app.feedback.Feedback
import app.navigation.Navigator
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
    private val injector = ComposeOverlayInjector(SessionStore(), Analytics(activity), Feedback(), Navigator())
    private val vm = OverlayViewModel(injector.analytics, null)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun overlays() = (0 until root.childCount).map { root.getChildAt(it) }.filter { it.id == 2131361889 }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    private fun texts() = (overlays().single() as ComposeView).scene!!.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        .flatMap { (it.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map(Any::toString) + listOfNotNull(it.config.getOrNull(SemanticsProperties.TestTag)) }

    @Test
    fun resumedActivityGetsOneOverlayWithBackCallbackUntilDismissed() {
        injector.pendingViewModel = vm
        vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { StateObserver(vm, injector).observe() }
        activity.application.registerActivityLifecycleCallbacks(injector)
        controller.pause().resume()
        idle()
        controller.pause().resume()
        idle()
        assertEquals(1, overlays().size)
        println(texts())
        val png = (overlays().single() as ComposeView).scene!!.render().encodeToData(EncodedImageFormat.PNG)!!
        File("target/debugger-overlay.png").writeBytes(png.bytes)
        val dispatcher = io.sentry.config.a_2.h(root)!!.onBackPressedDispatcher
        assertFalse(dispatcher.hasEnabledCallbacks())
        vm.updatePanel(Expanded(null))
        idle()
        vm.messages += messages.Message(messages.MessageType.Success, "Health check", "passed")
        vm.dialogState.value = DialogShown(app.model.ErrorDialog({}, {}, app.model.ErrorKind.INVALID_TOKEN))
        idle()
        println(texts())
        File("target/debugger-overlay2.png").writeBytes((overlays().single() as ComposeView).scene!!.render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        vm.dialogState.value = NoDialog
        assertTrue(dispatcher.hasEnabledCallbacks())
        dispatcher.onBackPressed()
        assertEquals(Collapsed(null), vm.panelState.value)

        ActionCallback(vm, 2)()
        idle()
        assertEquals(0, overlays().size)
        assertNull(injector.pendingViewModel)
        assertFalse(vm.viewModelScope.isActive)
    }
}
