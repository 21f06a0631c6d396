// Shrunk name of the runtime's State.
package O0

typealias Z0_2<T> = androidx.compose.runtime.State<T>
