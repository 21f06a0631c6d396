// Shrunk name of the runtime's IntState.
package O0

typealias Z_2 = androidx.compose.runtime.IntState
