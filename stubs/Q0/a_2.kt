// Shrunk name of the Compose runtime's MultiValueMap (one value, or a MutableObjectList of them, per key).
package Q0

internal typealias a_2 = androidx.compose.runtime.collection.MultiValueMap<Any, Any>
