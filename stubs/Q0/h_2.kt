// Shrunk name of the runtime's ScatterSetWrapper (internal), the Set an apply observer gets (a: the wrapped ScatterSet).
package Q0

internal typealias h_2<T> = androidx.compose.runtime.collection.ScatterSetWrapper<T>
