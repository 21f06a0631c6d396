// Shrunk name of RoundedCornerShapeKt: b = RoundedCornerShape(size dp).
package A0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object h_2 {
    @JvmStatic fun b(size: Float) = RoundedCornerShape(size.dp)
    @JvmStatic fun b(size: Int) = b(size.toFloat())
}
