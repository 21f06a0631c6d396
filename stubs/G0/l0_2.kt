// Shrunk name of the Material ripple factory: a(bounded, radius in dp, defaults mask; bit 2 = theme colour).
package G0

import androidx.compose.material.ripple
import androidx.compose.ui.unit.dp

object l0_2 {
    @JvmStatic fun a(bounded: Boolean, radius: Float, defaults: Int) = ripple(bounded, radius.dp)
}
