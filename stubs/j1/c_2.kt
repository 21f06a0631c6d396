// Shrunk name of Compose's ContentDrawScope.
package j1

typealias c_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
