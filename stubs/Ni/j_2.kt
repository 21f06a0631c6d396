// Shrunk name of the Kotlin reflection internals' built-in annotation: its class name and argument values.
package Ni

class j_2(@JvmField val a: Ji.i_2, @JvmField val b: kj.c_2, @JvmField val c: Map<kj.g_2, Any>)
