// Shrunk name of androidx.compose.ui.unit.IntSize (a: packed width and height).
package W1

typealias l_2 = androidx.compose.ui.unit.IntSize
