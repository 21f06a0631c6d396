// Shrunk name of Sentry's session-replay cache: a = the options, c() = the replay's cache folder (none without a cache path), h = its frames.
package io.sentry.android.replay

import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File

class k_2(@JvmField val a: SentryOptions, private val replayId: SentryId) {
    @JvmField val h = mutableListOf<l_2>()

    fun c(): File? = a.cacheDirPath?.let { File(it, "replay_$replayId") }
}
