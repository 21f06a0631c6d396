// Stands in for the encoders library's JSON encoding: the config of per-class encoders and the context
// that writes a value as JSON (plain values, maps, lists; other objects through their encoders).
package jsonencoding

import android.util.JsonWriter
import java.io.Writer

/** Writes the fields of [value] through [context]'s add(name, value). */
fun interface ObjectEncoder {
    fun encode(value: Any, context: JsonEncoderContext)
}

/** Encodes [value] as a single JSON string. */
fun interface ValueEncoder {
    fun encode(value: Any): String
}

class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, ObjectEncoder>, val valueEncoders: Map<Class<*>, ValueEncoder>,
    val fallbackEncoder: ObjectEncoder, val ignoreNullValues: Boolean
)

class JsonEncoderContext(
    writer: Writer, private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>, private val fallbackEncoder: ObjectEncoder,
    private val ignoreNullValues: Boolean
) {
    val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                value.forEach { (k, v) -> add(k.toString(), v) }
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            else -> valueEncoders[value.javaClass]?.let { jsonWriter.value(it.encode(value)) } ?: run {
                jsonWriter.beginObject()
                (objectEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                jsonWriter.endObject()
            }
        }
        return this
    }

    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    fun close() = jsonWriter.flush()
}
