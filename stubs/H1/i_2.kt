// Shrunk name of Compose's SemanticsActions: b = OnClick.
package H1

import androidx.compose.ui.semantics.SemanticsActions

object i_2 {
    @JvmField val b = SemanticsActions.OnClick
}
