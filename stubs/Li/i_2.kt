// Shrunk name of the Kotlin reflection internals' JVM built-ins settings: the owner module, and whether additional built-ins are supported.
package Li

class i_2(@JvmField val a: Mi.C_2, @JvmField val b: Boolean)
