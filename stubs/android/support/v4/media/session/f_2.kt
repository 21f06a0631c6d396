// Shrunk name of a class that merged composables: a = Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
// colorFilter), bits 2-6 of defaults mark the defaults; d = Material Surface(modifier, shape, colour, content colour, border,
// elevation, content) with a defaults mask.
package android.support.v4.media.session

import W0.compose
import W0.lambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
                     alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) 1f else alpha, colorFilter)
    }
    @JvmStatic fun d(modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float, content: Any,
                     composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        // The colour is always used as passed, because no bit of defaults is read for it, whereas
        // Material's Surface defaults its colour to the theme's surface colour.
        val background = Color(color.toULong())
        Surface(modifier, if (defaults and 2 != 0) RectangleShape else shape!!, background,
            if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()), if (defaults and 16 != 0) null else border,
            if (defaults and 32 != 0) 0.dp else elevation.dp, lambda<@Composable () -> Unit>(content))
    }
}
