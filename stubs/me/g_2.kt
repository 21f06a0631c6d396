// Shrunk name of a plugin's conversion helpers: r turns a scanned code into the map sent to Dart.
package me

object g_2 {
    @JvmStatic
    fun r(code: Sb.g_2): HashMap<String, Any?> = HashMap(code.a)
    /** o: a view event's device part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun o(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
