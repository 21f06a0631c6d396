// Shrunk name of ColumnKt: a = columnMeasurePolicy.
package t0

import W0.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Here `changed` is ignored, while compiled Compose passes it to columnMeasurePolicy as its
 * $changed argument.
 */
object x_2 {
    @JvmStatic fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        compose(composer) { columnMeasurePolicy(vertical, horizontal) }
}
