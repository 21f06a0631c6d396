// A TextUnit's value.
package units

import androidx.compose.ui.unit.TextUnit

object TextUnits {
    @JvmStatic fun value(unit: TextUnit) = unit.value
}
