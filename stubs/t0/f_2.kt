// Shrunk name of SpacerKt and BoxKt: b = Spacer(modifier), a = Box.
package t0

import W0.compose
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f_2 {
    @JvmStatic fun b(composer: Composer, modifier: Modifier) = compose(composer) { Spacer(modifier) }
    /** a = Box(modifier, contentAlignment, propagateMinConstraints, content) with a defaults mask. */
    @JvmStatic fun a(modifier: Modifier, alignment: androidx.compose.ui.Alignment?, propagate: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            androidx.compose.foundation.layout.Box(modifier, if (defaults and 2 != 0) androidx.compose.ui.Alignment.TopStart else alignment!!,
                defaults and 4 == 0 && propagate, W0.lambda<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit>(content))
        }
}
