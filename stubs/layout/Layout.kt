// Readable names of foundation layout: Spacer, the Box, Row and Column measure policies and the Row scope.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = t0.f_2.b(composer, modifier)
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = t0.q_2.e(alignment, propagateMinConstraints)
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        t0.w0_2.a(horizontal, vertical, composer, changed)
}

object RowScopeInstance {
    @JvmField val INSTANCE = t0.z0_2.a
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        t0.x_2.a(vertical, horizontal, composer, changed)
}
