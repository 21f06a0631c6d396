// Shrunk name of painterResource (Android-only): p paints drawable id as one solid colour, a ColorDrawable's own or grey.
package qe

import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object f_2 {
    @JvmStatic fun p(id: Int, composer: Composer, changed: Int): ColorPainter {
        val drawable = composer.consume(AndroidCompositionLocals_androidKt.b).getDrawable(id)
        return ColorPainter((drawable as? ColorDrawable)?.let { Color(it.color) } ?: Color.Gray)
    }
}
