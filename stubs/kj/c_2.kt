// Shrunk name of the Kotlin reflection internals' fully qualified name (its string form is the name).
package kj

data class c_2(@JvmField val a: String) {
    override fun toString() = a
}
