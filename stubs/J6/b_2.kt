// Shrunk name of a dependency scope's parameters holder: the values handed to a factory.
package J6

class b_2(@JvmField val a: MutableList<Any?>)
