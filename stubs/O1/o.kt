// Shrunk name of FontFamily.Companion: d = Monospace.
package O1

import androidx.compose.ui.text.font.FontFamily

object o {
    @JvmField val d: FontFamily = FontFamily.Monospace
}
