// Shrunk name of androidx.compose.ui.graphics.Brush.
package h1

typealias o = androidx.compose.ui.graphics.Brush
