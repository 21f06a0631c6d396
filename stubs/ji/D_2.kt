// Shrunk name of the Kotlin standard library's maps helpers: F is mapOf(vararg pairs), keeping their order.
package ji

object D_2 {
    @JvmStatic
    fun <K, V> F(pairs: Array<out ii.m_2<K, V>>): Map<K, V> = pairs.associate { it.a to it.b }
}
