// A boxed colour as the content colour local holds it, alpha copies and luminance.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

class ColorValue(val value: Color) {
    companion object {
        @JvmStatic fun withAlpha(color: Color, alpha: Float) = color.copy(alpha = alpha)
    }
}

object ColorMath {
    @JvmStatic fun luminance(color: Color) = color.luminance()
}
