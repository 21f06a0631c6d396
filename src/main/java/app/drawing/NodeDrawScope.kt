/*
 * The draw scope of a layout node: its canvas (with the size drawn into), its layout direction and its density.
 */
package app.drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NodeDrawScope(val canvasScope: CanvasScope, val layoutDirection: LayoutDirection, density: Density) : Density by density {
    class CanvasScope(private val size: Size) {
        fun size() = size
    }
}
