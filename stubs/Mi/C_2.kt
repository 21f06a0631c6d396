// Shrunk name of the Kotlin reflection internals' module descriptor; d is its built-ins.
package Mi

open class C_2(@JvmField val d: Ji.i_2)
