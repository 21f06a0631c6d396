// Shrunk name of the stdlib's CollectionsKt: F0 = take.
package ji

object p_2 {
    @JvmStatic fun <T> F0(items: Iterable<T>, n: Int): List<T> = items.take(n)
}
