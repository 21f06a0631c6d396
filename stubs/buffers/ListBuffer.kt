// Stands in for a growable list buffer that can be frozen read-only; EMPTY is the shared frozen empty one.
package buffers

class ListBuffer(capacity: Int) : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>(capacity)
    var readOnly = false
    val length: Int get() = items.size
    override val size: Int get() = items.size

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException("buffer is read-only")
    }

    override fun get(index: Int): Any? = items[index]
    override fun add(index: Int, element: Any?) = checkMutable().let { items.add(index, element) }
    override fun removeAt(index: Int): Any? = checkMutable().let { items.removeAt(index) }
    override fun set(index: Int, element: Any?): Any? = checkMutable().let { items.set(index, element) }

    companion object {
        @JvmField
        val EMPTY = ListBuffer(0).apply { readOnly = true }
    }
}
