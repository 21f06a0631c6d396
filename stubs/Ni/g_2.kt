// Shrunk name of the Kotlin reflection internals' annotations factory; a holds no annotations.
package Ni

object g_2 {
    @JvmField val a = i_2(emptyList<Any>(), 0)
}
