// Shrunk name of androidx.compose.ui.unit.Density.
package W1

typealias c_2 = androidx.compose.ui.unit.Density
