// Shrunk name of Compose's Path.
package h1

typealias h_2 = androidx.compose.ui.graphics.Path
