// Shrunk name of androidx.compose.ui.Alignment.Horizontal.
package a1

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
