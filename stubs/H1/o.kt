// Shrunk name of Compose's SemanticsProperties: r = TraversalIndex.
package H1

import androidx.compose.ui.semantics.SemanticsProperties

object o {
    @JvmField val r = SemanticsProperties.TraversalIndex
}
