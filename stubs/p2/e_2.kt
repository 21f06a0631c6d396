// Shrunk name of ClipKt: b = clip(shape).
package p2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
