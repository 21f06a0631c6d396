// Shrunk name of the Kotlin reflection internals' enum entry table (plain stand-in): b the entries by name, d the lazy member names.
package p5

class h_2(@JvmField val b: Map<kj.g_2, *>, @JvmField val d: Any?)
