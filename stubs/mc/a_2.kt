// Shrunk name of a Kotlin collections helper: s wraps one element in a read-only list.
package mc

object a_2 {
    @JvmStatic
    fun <T> s(element: T): List<T> = java.util.Collections.singletonList(element)
    /** k: connectivity from its JSON, as Helpers parses it. */
    @JvmStatic fun k(json: com.google.gson.JsonObject) = app.util.Helpers.parseConnectivity(json)
}
