// Shrunk name of the Kotlin reflection internals' class id: j makes a top-level one from a qualified name.
package kj

data class b_2(@JvmField val a: c_2) {
    companion object {
        @JvmStatic
        fun j(fqName: c_2): b_2 = b_2(fqName)
    }
}
