// Shrunk name of the stdlib's ArraysKt: u0 = toMutableList.
package ji

object m_2 {
    @JvmStatic fun <T> u0(array: Array<out T>): MutableList<T> = array.toMutableList()
}
