// Shrunk name of the Kotlin reflection internals' collection helpers: o compacts a list (empty, single or trimmed).
package Aa

object a_2 {
    @JvmStatic
    fun <T> o(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
