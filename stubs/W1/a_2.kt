// Shrunk name of androidx.compose.ui.unit.Constraints (a: the packed value; g reads the max height of one).
package W1

typealias a_2 = androidx.compose.ui.unit.Constraints
