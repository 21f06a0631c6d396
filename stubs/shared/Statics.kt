// Readable names of Material's Divider and a precondition check.
package shared

import W0.compose
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws Material's Divider, taking its default colour, thickness or indent where mask bit 2, 4 or
 * 8 is set.
 */
object Statics {
    /** defaults: bit 1 colour, bit 2 thickness, bit 3 start indent. */
    @JvmStatic fun divider(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Divider(modifier, if (defaults and 2 != 0) androidx.compose.material.MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else Color(color.toULong()),
                if (defaults and 4 != 0) 1.dp else thickness.dp, if (defaults and 8 != 0) 0.dp else startIndent.dp)
        }

    @JvmStatic fun checkArgument(value: Long, template: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(String.format(template, value))
    }
}
