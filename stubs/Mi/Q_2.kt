// Shrunk name of the Kotlin reflection internals' scopes holder of a class: b makes the member scope for a type refiner.
package Mi

class Q_2(@JvmField val b: (Cj.g_2) -> uj.n)
