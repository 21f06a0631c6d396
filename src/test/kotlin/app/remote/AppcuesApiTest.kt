/*
 * Calls every endpoint of the remote API once against a local server and checks both the parsed
 * answers and the raw requests. The server replies in queue order, so the reply list has to follow
 * the call order exactly. Each recorded request is then flattened into one line for a single
 * comparison: method, path, Authorization header, request-id header and body.
 */
package app.remote

import com.appcues.data.remote.appcues.request.PushRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppcuesApiTest {

    @Test
    fun everyEndpointSendsItsRequestAndParsesTheAnswer() = runBlocking {
        val e = """{"id":"e1","name":"Tour"}"""
        // Nine replies for nine calls, in call order. The three empty bodies answer the push
        // endpoints, whose results are compared with Unit.
        val server = localServer("""{"ok":true}""", e, e, e, """{"experiences":[$e]}""", """{"ok":true}""", "", "", "")
        val api = RemoteClient.api(server.url("/api/").toString())
        // The value is already percent-encoded. The expected paths keep %20 unchanged, so the
        // query map must be sent without re-encoding.
        val q = mapOf("l" to "x%20y")
        val body = """{"a":1}""".toRequestBody("application/json".toMediaType())
        // UUID(0, 7) prints as zeros ending in 7, which is the value expected in the request-id
        // header of the qualify call only.
        val id = UUID(0, 7)
        val push = PushRequest("k")
        assertEquals(listOf(true, "Tour", "e1", "e1", "Tour", true, Unit, Unit, Unit), listOf(
            api.healthCheck().ok,
            api.getExperienceContent("a", "u", "e1", q, "T").name,
            api.getExperiencePreview("a", "u", "e1", q, "T").id,
            api.getExperiencePreviewForAccount("a", "e1", emptyMap()).id,
            api.qualifyUser("a", "u", "T", id, body).experiences.single().name,
            api.trackActivity("a", "u", "T", body).ok,
            api.sendPushNotification("a", "p1", push),
            api.previewPushNotification("a", "p1", push, q),
            api.sendTestPushNotification("a", push),
        ))
        // takeRequest returns requests in arrival order. A missing header is rendered as "null" by
        // the string template.
        val sent = List(9) { server.takeRequest() }.map {
            "${it.method} ${it.path} ${it.getHeader("Authorization")} ${it.getHeader("appcues-request-id")} ${it.body.readUtf8()}"
        }
        val u = "/api/v1/accounts/a/users/u"
        val p = "/api/v1/accounts/a/push_notification/p1"
        assertEquals(listOf(
            "GET /api/healthz null null ",
            "GET $u/experience_content/e1?l=x%20y T null ",
            "GET $u/experience_preview/e1?l=x%20y T null ",
            "GET /api/v1/accounts/a/experience_preview/e1 null null ",
            """POST $u/qualify T 00000000-0000-0000-0000-000000000007 {"a":1}""",
            """POST $u/activity T null {"a":1}""",
            """POST $p/send null null {"token":"k"}""",
            """POST $p/preview?l=x%20y null null {"token":"k"}""",
            // the leading slash drops the base URL's path
            """POST /v1/accounts/a/push_notification_test null null {"token":"k"}""",
        ), sent)
        server.shutdown()
    }
}
