// Shrunk name of the ui CompositionLocals: e = LocalClipboardManager, h = LocalDensity.
package A1

import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity

object R0_2 {
    @Suppress("DEPRECATION")
    @JvmField val e = LocalClipboardManager
    @JvmField val h = LocalDensity
}
