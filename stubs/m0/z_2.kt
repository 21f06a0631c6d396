// Shrunk name of androidx.compose.animation.EnterExitState.
package m0

typealias z_2 = androidx.compose.animation.EnterExitState
