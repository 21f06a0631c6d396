// Shrunk name of androidx.collection's MutableObjectList.
package k0

typealias D_2<E> = androidx.collection.MutableObjectList<E>
