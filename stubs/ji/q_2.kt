// Shrunk name of the stdlib's list builders (kotlin.collections.CollectionsKt): D is listOf(vararg).
package ji

object q_2 {
    @JvmStatic
    fun <T> D(elements: Array<out T>): List<T> = listOf(*elements)
}
