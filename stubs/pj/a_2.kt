// Shrunk name of the Kotlin reflection internals' annotation constant value.
package pj

data class a_2(@JvmField val a: Any)
