// Shrunk name of the Kotlin ranges helpers: e = coerceAtLeast.
package kd

object m_2 {
    @JvmStatic fun e(value: Float, minimum: Float) = value.coerceAtLeast(minimum)
}
