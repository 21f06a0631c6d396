// Shrunk name of the Kotlin reflection internals' member scope: d and g look members up by name.
package uj

interface n {
    fun d(name: kj.g_2, location: Ui.b_2): Collection<*>
    fun g(name: kj.g_2, location: Ui.b_2): Collection<*>
}
