// Shrunk name of the Material Divider (defaults mask: color, thickness, startIndent).
package I

import W0.compose
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object q_2 {
    @JvmStatic fun a(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // Bit 0 is ignored: Divider would swap a defaulted modifier for Modifier.
            Divider(
                modifier, if (defaults and 2 != 0) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else Color(color.toULong()),
                if (defaults and 4 != 0) 1.dp else thickness.dp, if (defaults and 8 != 0) 0.dp else startIndent.dp
            )
        }
}
