// Shrunk name of the Kotlin reflection internals' simple name: e makes one from an identifier.
package kj

data class g_2(@JvmField val a: String) {
    companion object {
        @JvmStatic
        fun e(identifier: String): g_2 = g_2(identifier)
    }
}
