// Shrunk name of foundation's MutableWindowInsets: insets whose value (a) can be replaced.
package M0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Initial insets have no default here, while foundation's MutableWindowInsets defaults them to
 * zero.
 */
class L_2(initial: WindowInsets) : WindowInsets {
    @JvmField val a = mutableStateOf(initial)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection) = a.value.getLeft(density, layoutDirection)
    override fun getTop(density: Density) = a.value.getTop(density)
    override fun getRight(density: Density, layoutDirection: LayoutDirection) = a.value.getRight(density, layoutDirection)
    override fun getBottom(density: Density) = a.value.getBottom(density)
}
