// Shrunk name of androidx.collection's MutableScatterSet (of Any, as the code names it without a type argument).
package k0

typealias J_2 = androidx.collection.MutableScatterSet<Any>
