// Shrunk name of a class that merged the Kotlin stdlib's MapsKt (l is mapOf(pair)) and a monitoring event model parser
// (h keeps a view event's container part as JSON, a plain stand-in for the event model).
package ji

import com.google.gson.JsonObject

object E_2 {
    @JvmStatic fun <K, V> l(pair: ii.m_2<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.a, pair.b)
    @JvmStatic fun h(json: JsonObject): JsonObject = json
}
