// Shrunk name of an animation utility: c interpolates linearly from start to end.
package ga

object a_2 {
    @JvmStatic
    fun c(start: Int, fraction: Float, end: Int): Float = start + fraction * (end - start)
}
