// Shrunk name of the posthog cached-events sender: a the config, b the API; e(iterator, error) drops a broken legacy entry, d(folder, endpoint) sends the events stored in a folder.
package Dg

import com.posthog.PostHogEvent
import java.io.File
import java.io.IOException
import com.posthog.internal.PostHogApiEndpoint

class D_2(@JvmField val a: xg.b_2, @JvmField val b: Api) {
    fun e(iterator: K_2, error: Throwable?) {
        a.t.log("Dropping a broken legacy event: ${error ?: "empty"}.")
        try {
            iterator.remove()
        } catch (e: Throwable) {
            a.t.log("Dropping a broken legacy event failed: $e.")
        }
    }

    /** Sends the folder's event files (one event each, oldest name first) in batches of a.j, deleting what was sent. */
    fun d(folder: String?, endpoint: PostHogApiEndpoint) {
        val files = folder?.let { File(it).listFiles() }?.filter { it.isFile }?.sortedBy { it.name } ?: return
        try {
            for (batch in files.chunked(a.j)) {
                val events = batch.mapNotNull { file ->
                    try {
                        file.reader(Charsets.UTF_8).use { a.b().a.fromJson<PostHogEvent>(it, C_2().type) }
                    } catch (e: Exception) {
                        null
                    }
                }
                var delete = true
                try {
                    if (events.isNotEmpty()) b.n(events, endpoint)
                } catch (e: j_2) {
                    delete = e.a >= 400
                    throw e
                } catch (e: IOException) {
                    delete = !me.c_2.y(e)
                    throw e
                } finally {
                    if (delete) batch.forEach { me.c_2.g(it, a) }
                }
            }
        } catch (e: Throwable) {
            a.t.log("Flushing $endpoint events failed: $e.")
        }
    }
}
