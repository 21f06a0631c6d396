// Shrunk name of the native crash handler: i its snapshot folder, e the logger, g the last view event source, f the file reader; c, d and b read network, user and crash JSON into l, k and m; a() clears the folder.
package J8

import O7.InternalLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

class c_2(
    @JvmField val i: File,
    @JvmField val e: InternalLogger,
    @JvmField val g: () -> Any?,
    @JvmField val f: (File) -> ByteArray? = { it.readBytes() },
) {
    @JvmField val c = deserializer(P7.f_2::class.java)
    @JvmField val d = deserializer(P7.i_2::class.java)
    @JvmField val b = deserializer(f_2::class.java)
    @JvmField var j: JsonObject? = null
    @JvmField var l: P7.f_2? = null
    @JvmField var k: P7.i_2? = null
    @JvmField var m: f_2? = null

    /** The file's text through the reader, or null when it is missing, unreadable or empty. */
    fun b(file: File, reader: (File) -> ByteArray?): String? =
        if (qe.d_2.m(file, e)) reader(file)?.takeIf { it.isNotEmpty() }?.toString(Charsets.UTF_8) else null

    /** Deletes the snapshot files. */
    fun a() {
        qe.d_2.y(i, e)?.forEach { it.deleteRecursively() }
    }

    fun interface Deserializer {
        fun G(json: String): Any?
    }

    private companion object {
        val gson = Gson()

        fun deserializer(type: Class<*>) = Deserializer { gson.fromJson(it, type) }
    }
}
