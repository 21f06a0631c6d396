// Applies a form field style: colours for the theme, background, size, border, shadow, paddings, alignment and text style.
package fieldstyle

import W0.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import forms.FieldContent
import forms.FieldStyle

object ColorResolver {
    /** "#rrggbb" or "#aarrggbb"; "#light,#dark" picks by theme; none is Unspecified. */
    @JvmStatic fun resolve(spec: String?, isDark: Boolean): Color {
        val parts = spec?.split(',') ?: return Color.Unspecified
        val hex = parts[if (isDark && parts.size > 1) 1 else 0].trim().removePrefix("#")
        val argb = hex.toLong(16)
        return Color(if (hex.length <= 6) argb or 0xff000000 else argb)
    }
}

object StyleValues {
    @JvmStatic fun margin(style: FieldStyle, default: Int) = style.margin ?: default.toFloat()
    @JvmStatic fun cornerRadius(style: FieldStyle) = style.cornerRadius
    @JvmStatic fun innerPadding(style: FieldStyle) = PaddingValues(style.padding.dp)
    @JvmStatic fun horizontalAlignment(style: FieldStyle, default: Alignment.Horizontal) = when (style.alignment) {
        "start" -> Alignment.Start
        "center" -> Alignment.CenterHorizontally
        "end" -> Alignment.End
        else -> default
    }
}

object Decorations {
    @JvmStatic fun styledBackground(modifier: Modifier, style: FieldStyle, isDark: Boolean) =
        style.backgroundColor?.let { modifier.background(ColorResolver.resolve(it, isDark)) } ?: modifier
    @JvmStatic fun styledSize(modifier: Modifier, style: FieldStyle) = style.height?.let { modifier.height(it.dp) } ?: modifier
    @JvmStatic fun styledBorder(modifier: Modifier, style: FieldStyle, isDark: Boolean) = style.borderColor?.let {
        modifier.border((style.borderWidth ?: 1.0).toFloat().dp, ColorResolver.resolve(it, isDark), shape.Shapes.rounded(style.cornerRadius))
    } ?: modifier
    @JvmStatic fun styledShadow(modifier: Modifier, style: FieldStyle, isDark: Boolean) =
        style.shadow?.let { modifier.shadow(it.dp, shape.Shapes.rounded(style.cornerRadius)) } ?: modifier
}

object Labels {
    /** The title, coloured like the error block's border while the field has an error. */
    @JvmStatic fun forState(title: String?, hasError: Boolean, errorBlock: FieldContent?) =
        FieldContent(title, if (hasError && errorBlock != null) FieldStyle(textColor = errorBlock.style.borderColor) else FieldStyle())
}

object TextStyles {
    @JvmStatic fun resolve(base: TextStyle, style: FieldStyle, composer: Composer) = base.merge(
        TextStyle(color = ColorResolver.resolve(style.textColor, compose(composer) { androidx.compose.foundation.isSystemInDarkTheme() }),
            fontSize = style.fontSize?.sp ?: TextUnit.Unspecified)
    )
}
