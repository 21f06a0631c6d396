// Shrunk name of Arrangement: g = spacedBy(space dp).
package t0

import androidx.compose.foundation.layout.Arrangement

object m_2 {
    @JvmStatic fun g(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space.toFloat()))
}
