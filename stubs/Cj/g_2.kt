// Shrunk name of the Kotlin reflection internals' type refiner; a is the default one.
package Cj

open class g_2 {
    companion object {
        @JvmField val a = g_2()
    }
}
