// Shrunk name of the navigation button composable: an arrow button running onClick, shown while visible.
package pe

import W0.compose
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, visible: Boolean) =
        compose(composer) { if (visible) IconButton(onClick, modifier) { Text("\u2190") } }
    /** h: a view event's os part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun h(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
