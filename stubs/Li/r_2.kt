// Shrunk name of the Kotlin reflection internals' JVM built-ins customizer; a is its module.
package Li

open class r_2(@JvmField val a: Mi.C_2)
