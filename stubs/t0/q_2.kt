// Shrunk name of BoxKt: e = the Box measure policy for an alignment.
package t0

import androidx.compose.ui.Alignment

object q_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean) =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
