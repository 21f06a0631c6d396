// Shrunk name of modifier helpers: b = then, d = materialize against the composer.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.runtime.currentComposer

object a_2 {
    @JvmStatic fun b(modifier: Modifier, other: Modifier) = modifier.then(other)
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
    @JvmStatic fun b(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier) = modifier.composed { factory(Modifier, currentComposer, 0) }
}
