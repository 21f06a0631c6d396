// Shrunk name of androidx.compose.ui.unit.IntOffset (a: packed x and y); j_2(packed) makes one.
package W1

typealias j_2 = androidx.compose.ui.unit.IntOffset
