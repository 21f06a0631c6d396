// Shrunk name of the Kotlin standard library's Pair: a is the first value, b the second.
package ii

data class m_2<out A, out B>(@JvmField val a: A, @JvmField val b: B)
