// Shrunk name of the Kotlin reflection internals' string constant value.
package pj

data class x_2(@JvmField val a: String)
