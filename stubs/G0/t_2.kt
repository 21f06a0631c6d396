// Shrunk name of the Material DefaultButtonColors: background and content colours, enabled and disabled.
package G0

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Unlike Material's DefaultButtonColors, instances with equal colours aren't equal here.
 */
class t_2(private val background: Color, private val content: Color, private val disabledBackground: Color, private val disabledContent: Color) : ButtonColors {
    @Composable override fun backgroundColor(enabled: Boolean) = rememberUpdatedState(if (enabled) background else disabledBackground)
    @Composable override fun contentColor(enabled: Boolean) = rememberUpdatedState(if (enabled) content else disabledContent)
}
