// Readable name of the Kotlin stdlib's Iterable.toList.
package collections

object Lists {
    @JvmStatic fun <T> toList(list: Iterable<T>) = list.toList()
}
