// Shrunk name of BoxKt: e = the (cached) box measure policy for an alignment.
package t0

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment

object q_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
