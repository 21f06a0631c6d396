// The program's start: launches MainActivity under Robolectric, its host, and prints what it shows
// and what its channels answer. Run it with the README's start command.
import app.download.BackgroundDownloader
import app.download.intentDownloadRetry
import androidx.compose.ui.semantics.SemanticsNode
import com.tractian.app.MainActivity
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Launches MainActivity and prints its state: the debugger overlay's shown texts, the downloader
 * callback, the platform channel's answers, the started settings page, the connectivity answer and
 * a result toast, then tears it down.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun run() {
        // setup() drives create, start and resume, so onCreate has filled the locator and the
        // engine is configured before anything below runs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        println("started: ${activity.javaClass.name}")
        println("window: ${activity.window.decorView.findViewById<android.view.View>(android.R.id.content)}")
        println("engine: ${activity.flutterEngine}")
        // Runs the tasks queued on the main looper, so work posted to the main thread during start
        // is done before the overlay is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val overlay = activity.findViewById<androidx.compose.ui.platform.ComposeView>(2131361889)!!
        // Gathers every semantics value that is a string or a list from a node, then from its
        // children depth first.
        fun shown(n: SemanticsNode): List<Any?> = n.config.map { it.value }.filter { it is String || it is List<*> } + n.children.flatMap(::shown)
        println("debugger overlay: ${overlay.javaClass.simpleName} id 0x${Integer.toHexString(overlay.id)} attached=${overlay.isAttachedToWindow}, " +
            "back callback owner=${io.sentry.config.a_2.h(overlay) != null}, shows ${overlay.scene!!.semanticsOwners.flatMap { shown(it.unmergedRootSemanticsNode) }}")
        // Each downloader callback is printed and answered with a list holding true, so no call on
        // that channel is left without a reply.
        activity.flutterEngine!!.dartExecutor.listen(BackgroundDownloader.CALLBACK_CHANNEL) { m, reply -> println("downloader callback: ${(m as MethodCall).method} ${m.arguments}"); reply.reply(listOf(true)) }
        // The retry suspends, and runBlocking holds the test until it returns; sharedReference!!
        // fails the run if no downloader was stored.
        runBlocking { intentDownloadRetry(BackgroundDownloader.sharedReference!!, "task-1", 1) }
        val dart = activity.flutterEngine!!.dartExecutor
        // Four calls on the channel whose handler configureFlutterEngine sets to DispatchAdapter;
        // the callback prints each answer.
        for (call in listOf(MethodCall("getPlatformArgument", mapOf("name" to "route")), MethodCall("isSamsungKeyboard", null),
                MethodCall("openAppSettings", mapOf("type" to "date")), MethodCall("openAppSettings", mapOf("type" to "other")))) {
            dart.dispatch("app/platform", call) { println("app/platform ${call.method} ${call.arguments}: $it") }
        }
        // Null when the calls above started no activity.
        println("opened: ${shadowOf(activity).nextStartedActivity?.action}")
        activity.flutterEngine!!.dartExecutor.dispatch("com.tractian.connectionWatcher/connectivity_status", MethodCall("check", null)) {
            println("connectivity_status answers: $it")
        }
        // The value call finds "welcome" in its payload; the toast call gets an empty payload and
        // a separate FragmentActivity to show on.
        runBlocking { app.config.showSegmentValue(activity.features, listOf("value", "welcome"), linkedMapOf("welcome" to "Hello"))
            app.config.showSegmentToast(activity.features, listOf("toast", "welcome"), Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get(), linkedMapOf()) }
        println("result toast for welcome: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        // The last line checks that the activity let go of its engine once destroyed.
        controller.pause().stop().destroy()
        println("destroyed: engine released = ${activity.flutterEngine == null}")
    }
}
