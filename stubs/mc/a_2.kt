// Shrunk name of a Kotlin collections helper: k parses connectivity JSON; h starts a list builder, c makes it read-only.
package mc

object a_2 {
    /** k: connectivity from its JSON, as Helpers parses it. */
    @JvmStatic fun k(json: com.google.gson.JsonObject) = app.util.Helpers.parseConnectivity(json)
    @JvmStatic fun h(): MutableList<Any?> = ArrayList()
    @JvmStatic fun <T> c(builder: MutableList<T>): List<T> = java.util.Collections.unmodifiableList(builder)
}
