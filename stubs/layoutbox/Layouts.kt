// Stands in for the sticky column layout: an empty column that reports its sticky items (none yet).
package layoutbox

import W0.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Layouts {
    @JvmStatic fun stickyColumn(modifier: Modifier, onItems: (Any?) -> Any?, composer: Composer, changed: Int) =
        compose(composer) { Column(modifier) {} }
}
