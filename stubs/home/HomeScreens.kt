// Stand-in for a home screen section: while shown, one text row per item of its list, in the given column scope.
package home

import W0.compose
import androidx.compose.runtime.Composer
import app.util2.ItemText
import androidx.compose.foundation.layout.ColumnScope

object HomeScreens {
    @JvmStatic fun section(scope: ColumnScope, shown: Boolean, list: List<*>, composer: Composer, changed: Int) =
        compose(composer) { if (shown) list.forEach { ItemText(null, it.toString()) } }
}
