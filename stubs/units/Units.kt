// Readable names of LayoutDirection and a TextUnit's value.
package units

import androidx.compose.ui.unit.TextUnit

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

object TextUnits {
    @JvmStatic fun value(unit: TextUnit) = unit.value
}
