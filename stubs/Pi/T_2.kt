// Shrunk name of a Kotlin reflection internals' descriptor whose l lazily holds a list.
package Pi

class T_2(@JvmField val l: Lazy<List<*>>)
