/*
 * Tests showExperience against a local HTTP server whose only response body names experience e1,
 * with a renderer that fetches each preview through the remote client for account "acc". The
 * callback records every reply in call order, so one list checks both outcomes.
 */
package app.bridge2

import app.remote.RemoteClient
import app.remote.localServer
import com.appcues.Appcues
import com.appcues.ExperienceRenderer
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowExperienceCoroutineTest {

    @Test
    fun successWhenShownErrorOtherwise() = runBlocking {
        val server = localServer("""{"id":"e1"}""", null)
        val api = RemoteClient.api(server.url("/").toString())
        val bridge = SdkBridge(Appcues(ExperienceRenderer { api.getExperiencePreviewForAccount("acc", it, emptyMap()) }))
        val replies = mutableListOf<Any?>()
        val callback = object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result }
            override fun error(code: String, message: String?, details: Any?) { replies += "$code: $message $details" }
            override fun notImplemented() = Unit
        }
        showExperience(bridge, "e1", callback)
        showExperience(bridge, "e2", callback)
        // The shown experience answers success(null); e2 answers an error with code
        // show-experience-failure and null details, joined here as "code: message details".
        assertEquals(listOf(null, "show-experience-failure: unable to show experience e2 null"), replies)
        server.shutdown()
    }
}
