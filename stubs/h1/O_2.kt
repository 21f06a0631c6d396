// Shrunk name of graphics helpers: A = luminance, P = a platform RectF as a Compose Rect.
package h1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object O_2 {
    @JvmStatic fun A(color: Color) = color.luminance()
    /** P: a platform RectF as a Compose Rect. */
    @JvmStatic fun P(rect: android.graphics.RectF) = androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom)
}
