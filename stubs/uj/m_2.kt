// Shrunk name of the Kotlin reflection internals' empty member scope; b is its instance.
package uj

class m_2 private constructor() : n {
    override fun d(name: kj.g_2, location: Ui.b_2): Collection<*> = emptyList<Any>()
    override fun g(name: kj.g_2, location: Ui.b_2): Collection<*> = emptyList<Any>()

    companion object {
        @JvmField
        val b: n = m_2()
    }
}
