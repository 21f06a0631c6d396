// The posthog API client behind the shrunk queues: n(events, endpoint) posts a batch (or replay snapshots, written by ActionLambda tag 17) as JSON and throws j_2 on an error status.
package Dg

import com.posthog.PostHogEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.posthog.internal.PostHogApiEndpoint

class Api(private val config: xg.b_2, private val client: OkHttpClient = OkHttpClient()) : b6.c_2(config) {
    fun n(events: List<PostHogEvent>, endpoint: PostHogApiEndpoint = PostHogApiEndpoint.BATCH) {
        val gson = config.b().a
        val (path, body) = when (endpoint) {
            PostHogApiEndpoint.BATCH -> "batch" to gson.toJson(mapOf("api_key" to config.a, "batch" to events))
            PostHogApiEndpoint.SNAPSHOT -> "s" to java.io.ByteArrayOutputStream().also { app.functions.ActionLambda(17, this, ArrayList(events))(it) }.toString("UTF-8")
        }
        val request = Request.Builder()
            .url("${config.host.trimEnd('/')}/$path/")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { if (!it.isSuccessful) throw j_2(it.code) }
    }
}
