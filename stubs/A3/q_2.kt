// Shrunk name of a lazy layout's interval list: b items; t gives the interval holding an item, c its content.
package A3

class q_2(vararg contents: Any?) {
    @JvmField val b: Int = contents.size
    private val intervals = contents.map { Interval(it) }

    fun t(index: Int): Interval = intervals[index]

    class Interval(@JvmField val c: Any?)
}
