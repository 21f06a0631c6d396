// Shrunk name of androidx.compose.ui.geometry.Offset.
package g1

typealias b_2 = androidx.compose.ui.geometry.Offset
