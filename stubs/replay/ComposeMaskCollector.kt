// Stands in for the session replay's Compose mask collector: its options (privacy flags, logger), the Compose-to-view
// rect conversion, and the semantics key its mask modifier sets (true masks a node, false exempts it).
package replay

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertyKey
import kotlin.math.roundToInt

class ComposeMaskCollector(val options: ReplayOptions) {
    companion object {
        @JvmStatic
        fun toRect(bounds: Rect) = android.graphics.Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
    }
}

class ReplayOptions(val privacy: PrivacyOptions, val logger: ReplayLogger)

class PrivacyOptions(val maskAllText: Boolean, val maskWebViews: Boolean)

fun interface ReplayLogger {
    fun log(message: String)
}

object MaskModifiers {
    val Mask = SemanticsPropertyKey<Boolean>("Mask")
}
