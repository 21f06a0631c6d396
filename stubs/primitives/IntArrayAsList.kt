// An Int list viewing array from start until end, without copying.
package primitives

class IntArrayAsList(@JvmField val start: Int, @JvmField val end: Int, @JvmField val array: IntArray) : AbstractList<Int>(), RandomAccess {
    override val size get() = end - start
    override fun get(index: Int) = array[start + index]
}
