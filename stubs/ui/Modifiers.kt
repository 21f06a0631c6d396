// Readable names of Compose ui: the empty Modifier, materialize and the Alignments the search screen places by (joined to a1).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = a1.a_2.d(composer, modifier)
}

typealias ComposedModifiers = Modifiers
