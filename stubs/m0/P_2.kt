// Shrunk name of androidx.compose.animation.ExitTransition (c: its transition data, whose e tells it holds until the
// transitions finish).
package m0

typealias P_2 = androidx.compose.animation.ExitTransition
