// Shrunk name of androidx.compose.ui.geometry.Rect.
package g1

typealias c_2 = androidx.compose.ui.geometry.Rect
