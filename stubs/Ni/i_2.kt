// Shrunk name of the Kotlin reflection internals' annotations over a list of annotations.
package Ni

class i_2(@JvmField val a: List<*>, @JvmField val b: Int)
