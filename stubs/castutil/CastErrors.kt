// Stands in for the shrinker's failed-cast helper: the next item of the iterator cannot be cast to the provider type.
package castutil

object CastErrors {
    @JvmStatic
    fun fromIterator(iterator: Iterator<*>) = ClassCastException("${iterator.next()} cannot be cast to the provider type")
}
