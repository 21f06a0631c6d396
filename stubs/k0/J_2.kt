// Shrunk name of androidx.collection's MutableScatterSet.
package k0

typealias J_2<E> = androidx.collection.MutableScatterSet<E>
