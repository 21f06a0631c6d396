// Shrunk name of foundation modifiers: b = background(color, shape), a = background(brush, shape), e and d = clickable (defaults masks).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, defaults: Int) =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick() }
    /**
     * The library's brush background also takes an alpha that defaults to 1; this stub has no
     * alpha argument, so the brush is always drawn fully opaque.
     */
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int) =
        modifier.background(brush, if (defaults and 2 != 0) RectangleShape else shape!!)
    @JvmStatic @JvmName("bPacked") fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun d(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(interactionSource, indication, defaults and 4 != 0 || enabled, onClickLabel, role, onClick)
}
