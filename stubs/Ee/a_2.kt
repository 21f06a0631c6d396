// Shrunk name of a registry map, joined to LinkedHashMap.
package Ee

typealias a_2<K, V> = java.util.LinkedHashMap<K, V>
