// Shrunk name of foundation modifiers: b = background(color, shape), a = background(brush, shape), e and d = clickable (defaults masks).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)
    @JvmStatic @JvmName("bPacked") fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush, shape: Shape?, defaults: Int) =
        modifier.background(brush, if (defaults and 2 != 0) androidx.compose.ui.graphics.RectangleShape else shape!!)
    @JvmStatic fun d(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(interactionSource, indication, defaults and 4 != 0 || enabled, onClickLabel, role, onClick)
}
