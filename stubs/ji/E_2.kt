// Shrunk name of the Kotlin stdlib's maps helpers (MapsKt): l is mapOf(pair).
package ji

object E_2 {
    @JvmStatic fun <K, V> l(pair: ii.m_2<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.a, pair.b)
}
