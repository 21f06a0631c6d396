// Shrunk name of RowKt: a = rowMeasurePolicy.
package t0

import W0.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Here `changed` is ignored, while compiled Compose passes it to rowMeasurePolicy as its $changed
 * argument.
 */
object w0_2 {
    @JvmStatic fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        compose(composer) { rowMeasurePolicy(horizontal, vertical) }
}
