// Shrunk name of a class of merged helpers: c the navigation button composable (an arrow button running onClick, shown while
// visible), l = shadow (defaults mask), h a view event's os part kept as JSON (a plain stand-in for the event model).
package pe

import W0.compose
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun c(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, visible: Boolean) =
        compose(composer) { if (visible) IconButton(onClick, modifier) { Text("\u2190") } }
    @JvmStatic fun l(modifier: Modifier, elevation: Float, shape: Shape, clip: Boolean, ambient: Long, spot: Long, defaults: Int) =
        modifier.shadow(elevation.dp, shape, if (defaults and 4 != 0) elevation > 0f else clip,
            if (defaults and 8 != 0) DefaultShadowColor else Color(ambient.toULong()), if (defaults and 16 != 0) DefaultShadowColor else Color(spot.toULong()))
    @JvmStatic fun h(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
