// Shrunk name of the runtime's MutableIntState.
package O0

typealias g0_2 = androidx.compose.runtime.MutableIntState
