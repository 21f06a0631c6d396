// Shrunk name of kotlin.enums.EnumEntriesKt: the entries of an enum from its values(), for Java callers.
package oe

object a_2 {
    @JvmStatic
    fun <E : Enum<E>> f(entries: Array<E>): qi.a_2<E> = qi.a_2(entries.toList())
}
