// The program's start: launches MainActivity under Robolectric, its host, and prints what it shows
// and what its channels answer. Run it with the README's start command.
import com.tractian.app.MainActivity
import io.flutter.plugin.common.MethodCall
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun run() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        println("started: ${activity.javaClass.name}")
        println("window: ${activity.window.decorView.findViewById<android.view.View>(android.R.id.content)}")
        println("engine: ${activity.flutterEngine}")
        activity.flutterEngine!!.dartExecutor.dispatch("com.tractian.connectionWatcher/connectivity_status", MethodCall("check", null)) {
            println("connectivity_status answers: $it")
        }
        controller.pause().stop().destroy()
        println("destroyed: engine released = ${activity.flutterEngine == null}")
    }
}
