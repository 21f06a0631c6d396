// Shrunk name of the Kotlin reflection internals' array constant value: elements and a type computed from the module.
package pj

class b_2(@JvmField val a: List<*>, @JvmField val b: (Mi.C_2) -> Any?)
