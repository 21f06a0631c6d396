// Shrunk name of the Kotlin reflection internals' Kotlin JVM binary class, by its class name.
package Ri

data class b_2(@JvmField val a: String)
