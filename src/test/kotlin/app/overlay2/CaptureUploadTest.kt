/*
 * Runs the whole screen capture flow in the app's main activity against a local mock server. It
 * opens the debugger, captures the screen, names and saves the capture, and checks the three
 * requests the save sends. It then saves again with the server refusing and follows the
 * invalid-token dialog back to the capture screen.
 */
package app.overlay2

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions.SetText
import androidx.compose.ui.semantics.SemanticsProperties.EditableText
import androidx.compose.ui.text.AnnotatedString
import app.*
import com.tractian.app.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class CaptureUploadTest {
    @Test
    fun aCaptureFromTheMenuIsSavedAndAnInvalidTokenOffersToTryAgain() {
        val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        // Three successes serve the first save's three requests, and the 400 answers the second
        // save's first request. Every response has the same image path as its body.
        listOf(200, 200, 200, 400).forEach { server.enqueue(MockResponse().setResponseCode(it).setBody("/images/1.png")) }
        // commit writes synchronously, so the server address and the key are stored before the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("debugger", 0).edit()
            .putString("base_url", "${server.url("/api/")}").putString("capture_key", "key-1").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        val scene = activity.findViewById<ComposeView>(2131361889)!!.scene!!
        // Polls for up to 10 s, running the main looper every 5 ms, until a node with this text
        // shows; if none shows, check fails with the message.
        fun await(text: String) {
            val end = System.currentTimeMillis() + 10_000
            while (scene.node(text) == null) {
                check(System.currentTimeMillis() < end) { "nothing shows $text" }
                Thread.sleep(5)
                idleMain()
            }
        }
        scene.tap("Debugger")
        scene.tap("capture screen")
        // the suggested name is the activity's title; its one view, the engine's surface, is an element
        val field = scene.node("screen-capture-name")!!.config
        assertEquals(activity.title.toString(), field[EditableText].text)
        assertNotNull(scene.node("Screen captured. Give it a name to save it."))
        field[SetText].action!!(AnnotatedString("Checkout"))
        scene.tap("Save")
        await("Capture saved")
        // The requests arrive in this order: the upload URL with the key, the image PUT without
        // authorization, then the record POST with the key.
        val requests = List(3) { server.takeRequest() }
        assertEquals(listOf("GET /api/screen-captures/upload-url Bearer key-1", "PUT /images/1.png null", "POST /api/screen-captures Bearer key-1"),
            requests.map { "${it.method} ${it.path} ${it.getHeader("Authorization")}" })
        assertEquals("image/png", requests[1].getHeader("Content-Type"))
        // The record holds the typed name, one element and the image's absolute URL on the server.
        assertEquals(listOf("Checkout", 1, "${server.url("/images/1.png")}"),
            org.json.JSONObject(requests[2].body.readUtf8()).run { listOf(get("name"), get("elements"), get("image")) })

        scene.tap("OK")
        scene.tap("capture screen")
        scene.tap("Save")
        // The 400 is the second save's first request.
        await("The token is not valid.")
        scene.tap("Try again")
        await("Screen capture")
        server.shutdown()
    }
}
