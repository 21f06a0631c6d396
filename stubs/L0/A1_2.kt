// Shrunk when-mapping of a layout direction switch: 1 for Rtl, 0 for Ltr.
package L0

import androidx.compose.ui.unit.LayoutDirection

object A1_2 {
    @JvmField val `$SwitchMap$W1$m_2` = IntArray(LayoutDirection.entries.size).also { it[LayoutDirection.Rtl.ordinal] = 1 }
}
