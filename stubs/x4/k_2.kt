// Shrunk name of the runtime's MutableFloatState.
package x4

typealias k_2 = androidx.compose.runtime.MutableFloatState
