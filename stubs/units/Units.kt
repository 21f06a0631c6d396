// A TextUnit's value.
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.LayoutDirection

object TextUnits {
    @JvmStatic fun value(unit: TextUnit) = unit.value
}
