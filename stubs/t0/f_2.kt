// Shrunk name of SpacerKt: b = Spacer(modifier).
package t0

import W0.compose
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f_2 {
    @JvmStatic fun b(composer: Composer, modifier: Modifier) = compose(composer) { Spacer(modifier) }
}
