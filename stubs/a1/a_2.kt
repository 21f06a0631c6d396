// Shrunk name of modifier helpers: b = then, d = materialize against the composer.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic fun b(modifier: Modifier, other: Modifier) = modifier.then(other)
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
}
