// Shrunk name of animateDpAsState: a(target, spec, label, composer, changed, defaults); a null spec is the default spring.
package n0

import W0.compose
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object h_2 {
    @JvmStatic fun a(target: Float, spec: AnimationSpec<Dp>?, label: String, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { if (spec == null) animateDpAsState(target.dp, label = label) else animateDpAsState(target.dp, spec, label) }
}
