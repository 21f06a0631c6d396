// Shrunk name of the Kotlin reflection internals' fully qualified name.
package kj

data class c_2(@JvmField val a: String)
