// Readable names of Material Text and Icon (Text joined to G0.X0_2.b).
package material

import W0.compose
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object Texts {
    @JvmField val text = G0.X0_2::b
}

object Icons {
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int) =
        compose(composer) { Icon(painter, contentDescription, modifier, tint) }
}
