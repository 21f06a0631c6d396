// Shrunk name of the Kotlin reflection internals' simple name: e makes one from an identifier, b gives it as a string.
package kj

data class g_2(@JvmField val a: String) {
    companion object {
        @JvmStatic
        fun e(identifier: String): g_2 = g_2(identifier)
    }

    fun b() = a
}
