// Shrunk name of the stdlib's CollectionsKt: F0 = take.
package ji

object p_2 {
    @JvmStatic fun <T> F0(items: Iterable<T>, n: Int): List<T> = items.take(n)
    /** x0: plus, a list of the items followed by the elements. */
    @JvmStatic fun x0(items: Collection<*>, elements: Iterable<*>): List<Any?> = items + elements
}
