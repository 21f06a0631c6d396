// Readable names of Compose ui: the empty Modifier, materialize and the Alignments the search screen places by (joined to a1).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val INSTANCE: Modifier = a1.o.a
}

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = a1.a_2.d(composer, modifier)
}

object Alignments {
    @JvmField val topStart = a1.c_2.a
    @JvmField val topEnd = a1.c_2.c
    @JvmField val centerVertically = a1.c_2.k
    @JvmField val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val start = androidx.compose.ui.Alignment.Start
}

object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}

typealias ComposedModifiers = Modifiers
