// Shrunk name of the posthog config: a the API key, C the network check, t the logger, y the legacy storage folder, j the batch size, z and A the event and replay storage folders, b() the serializer.
package xg

import android.util.Log
import com.google.gson.Gson
import com.posthog.PostHogConfig
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogSerializer

class b_2(@JvmField val a: String, val host: String) {
    @JvmField var C: NetworkStatus? = null
    @JvmField var t: PostHogLogger = object : PostHogLogger {
        override fun log(message: String) {
            Log.d("PostHog", message)
        }

        override fun isEnabled() = true
    }
    @JvmField var y: String? = null
    @JvmField var j = 50
    @JvmField var z: String? = null
    @JvmField var A: String? = null

    private val serializer by lazy { Serializer(PostHogSerializer(PostHogConfig(a, host)).gson) }

    fun b(): Serializer = serializer

    fun interface NetworkStatus {
        fun g(): Boolean
    }

    /** a is the library's Gson, set up for its events. */
    class Serializer(@JvmField val a: Gson)
}
