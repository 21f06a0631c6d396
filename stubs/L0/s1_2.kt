// Shrunk name of Material 3's predictive back scaling: d and e, the layer's x and y scale at a back progress (48 and 24 dp at most).
package L0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object s1_2 {
    @JvmStatic fun d(scope: GraphicsLayerScope, progress: Float) = scale(scope.size.width, with(scope) { 48.dp.toPx() }, progress)
    @JvmStatic fun e(scope: GraphicsLayerScope, progress: Float) = scale(scope.size.height, with(scope) { 24.dp.toPx() }, progress)

    private fun scale(length: Float, max: Float, progress: Float) =
        if (length.isNaN() || length == 0f) 1f else 1f - minOf(max, length) * progress / length
}
