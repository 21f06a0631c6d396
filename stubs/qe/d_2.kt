// Shrunk name of the monitoring SDK's safe file helpers: m exists, y lists a folder, B reads text; each logs a SecurityException and answers false or null.
package qe

import O7.InternalLogger
import java.io.File
import java.nio.charset.Charset

object d_2 {
    @JvmStatic
    fun m(file: File, logger: InternalLogger): Boolean = safe(file, logger, false) { it.exists() }

    @JvmStatic
    fun y(file: File, logger: InternalLogger): Array<File>? = safe(file, logger, null) { it.listFiles() }

    @JvmStatic
    fun B(file: File, charset: Charset, logger: InternalLogger): String? =
        safe(file, logger, null) { if (it.isFile && it.canRead()) it.readText(charset) else null }

    private fun <T> safe(file: File, logger: InternalLogger, fallback: T, op: (File) -> T): T = try {
        op(file)
    } catch (e: SecurityException) {
        logger.log(O7.b_2.ERROR, listOf(O7.c_2.MAINTAINER), { "Access to $file denied" }, e)
        fallback
    }
    /** q: a view event's synthetics part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun q(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
