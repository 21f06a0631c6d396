// Shrunk name of the Kotlin reflection internals' Java array annotation argument; a() gives its elements.
package Si

class g_2(private val elements: List<Any?>) {
    fun a() = elements
}
