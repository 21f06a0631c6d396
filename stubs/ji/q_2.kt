// Shrunk name of the stdlib's list builders (kotlin.collections.CollectionsKt): D is listOf(vararg).
package ji

object q_2 {
    @JvmStatic
    fun <T> D(elements: Array<out T>): List<T> = listOf(*elements)
    /** D of two elements, from Kotlin callers. */
    @JvmStatic fun <T> D(first: T, second: T): List<T> = listOf(first, second)
}
