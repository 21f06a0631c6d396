// Shrunk name of androidx.compose.ui.Alignment.
package a1

typealias e_2 = androidx.compose.ui.Alignment
