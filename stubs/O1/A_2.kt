// Shrunk name of FontWeight.Companion, as the message texts use it: k for the header lines, i for the body (j: Medium, the help link).
package O1

import androidx.compose.ui.text.font.FontWeight

object A_2 {
    @JvmField val i = FontWeight.Normal
    @JvmField val k = FontWeight.Bold
    @JvmField val j = FontWeight.Medium
}
