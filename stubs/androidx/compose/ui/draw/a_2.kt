// Shrunk name of DrawModifierKt: a = drawBehind.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a_2 {
    @JvmStatic fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit) = modifier.drawBehind(onDraw)
}
