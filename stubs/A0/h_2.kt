// Shrunk name of RoundedCornerShapeKt: a = RoundedCornerShape(percent).
package A0

import androidx.compose.foundation.shape.RoundedCornerShape

object h_2 {
    @JvmStatic fun a(percent: Int) = RoundedCornerShape(percent)
}
