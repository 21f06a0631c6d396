// Stands in for the media library's math utilities.
package mediautil

object MediaMath {
    /** [value] limited to [min]..[max]. */
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
