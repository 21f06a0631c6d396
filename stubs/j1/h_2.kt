// Shrunk name of Compose's Fill draw style: a = Fill.
package j1

import androidx.compose.ui.graphics.drawscope.Fill

object h_2 {
    @JvmField val a = Fill
}
