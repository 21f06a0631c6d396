// Shrunk name of RectKt: b = Rect(offset, size) from their packed values (x/width high float, y/height low float).
package je

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object e_2 {
    @JvmStatic fun b(offset: Long, size: Long) = Rect(Offset(offset), Size(size))
}
