// Shrunk name of SemanticsModifierKt: a = Modifier.semantics(mergeDescendants, properties).
package H1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object j_2 {
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?) =
        modifier.semantics(mergeDescendants) { properties(this) }
}
