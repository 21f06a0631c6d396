// Shrunk name of androidx.compose.ui.BiasAlignment.Horizontal.
package a1

typealias d_2 = androidx.compose.ui.BiasAlignment.Horizontal
