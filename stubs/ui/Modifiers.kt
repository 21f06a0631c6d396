// Readable names of Compose ui: materialize (joined to a1).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = a1.a_2.d(composer, modifier)
}

typealias ComposedModifiers = Modifiers
