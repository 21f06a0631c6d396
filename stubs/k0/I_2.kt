// Shrunk name of androidx.collection's MutableScatterMap.
package k0

typealias I_2<K, V> = androidx.collection.MutableScatterMap<K, V>
