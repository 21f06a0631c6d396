// Shrunk name of Compose's GraphicsLayerScope.
package h1

typealias A_2 = androidx.compose.ui.graphics.GraphicsLayerScope
