// Shrunk name of the runtime's snapshot state, read through State.
package O0

typealias D_2<T> = androidx.compose.runtime.State<T>
