// Shrunk name of the Kotlin reflection internals' enum constant value: enum class id and entry name.
package pj

data class i_2(@JvmField val a: kj.b_2, @JvmField val b: kj.g_2)
