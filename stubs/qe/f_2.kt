// Shrunk name of a class of merged helpers: p = painterResource (Android-only), painting drawable id as one solid colour, a
// ColorDrawable's own or grey; h keeps a monitoring view event's session part as JSON (a plain stand-in for the event model).
package qe

import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import com.google.gson.JsonObject

object f_2 {
    @JvmStatic fun p(id: Int, composer: Composer, changed: Int): ColorPainter {
        val drawable = composer.consume(LocalContext).getDrawable(id)
        return ColorPainter((drawable as? ColorDrawable)?.let { Color(it.color) } ?: Color.Gray)
    }
    @JvmStatic fun h(json: JsonObject): JsonObject = json
}
