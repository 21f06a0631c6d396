/*
 * Turns a parsed JSON tree into a value.
 */
package app.serialization

import com.google.gson.JsonElement

fun interface Deserializer {
    fun deserialize(json: JsonElement): Any?
}
