// Shrunk name of Compose's reusable graphics layer scope, joined to the GraphicsLayerScope it implements.
package h1

typealias P_2 = androidx.compose.ui.graphics.GraphicsLayerScope
