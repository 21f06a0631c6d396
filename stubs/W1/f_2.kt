// Shrunk name of androidx.compose.ui.unit.Dp.
package W1

typealias f_2 = androidx.compose.ui.unit.Dp
