// Shrunk name of androidx.compose.ui.graphics.Color.
package h1

typealias s_2 = androidx.compose.ui.graphics.Color
