// Shrunk name of the runtime's Recomposer.State.
package O0

typealias u0_2 = androidx.compose.runtime.Recomposer.State
