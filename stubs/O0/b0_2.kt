// Shrunk name of the runtime's MutableState.
package O0

typealias b0_2<T> = androidx.compose.runtime.MutableState<T>
