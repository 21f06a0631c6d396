// Shrunk name of Sentry's session-replay cache: a = the options, c() = the replay's cache folder (none without a cache path), h = its frames, i = persists a value of the ongoing segment.
package io.sentry.android.replay

import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File

class k_2(@JvmField val a: SentryOptions, private val replayId: SentryId) {
    @JvmField val h = mutableListOf<l_2>()

    fun c(): File? = a.cacheDirPath?.let { File(it, "replay_$replayId") }

    /** The values of the ongoing segment; i(key, value) sets one (null removes it) and writes them to the cache folder. */
    @JvmField val segment = linkedMapOf<String, String>()
    fun i(key: String, value: String?) {
        if (value == null) segment.remove(key) else segment[key] = value
        c()?.let { dir -> dir.mkdirs(); File(dir, ".ongoing_segment").writeText(segment.entries.joinToString("\n") { "${it.key}=${it.value}" }) }
    }
}
