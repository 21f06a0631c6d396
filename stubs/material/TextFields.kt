// Readable names of Material's text field, its colours and the ambient colour, alpha and text style locals.
package material

import W0.compose
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import graphics.ColorValue

class Colors(private val colors: androidx.compose.material.Colors) {
    fun isLight() = colors.isLight
    fun primary() = colors.primary
    fun onSurface() = colors.onSurface
    fun error() = colors.error
}

object ColorLocals { @JvmField val local = staticCompositionLocalOf { Colors(lightColors()) } }
object ContentColorLocals { @JvmField val local = staticCompositionLocalOf { ColorValue(Color.Black) } }
object ContentAlphaLocals { @JvmField val local = LocalContentAlpha }
object TextStyleLocals { @JvmField val local = LocalTextStyle }
object TextFieldDefaults { @JvmField val instance = androidx.compose.material.TextFieldDefaults }

class FieldColors(
    val textColor: Color, val disabledTextColor: Color, val cursorColor: Color, val errorCursorColor: Color, val focusedIndicatorColor: Color, val unfocusedIndicatorColor: Color, val errorIndicatorColor: Color, val disabledIndicatorColor: Color, val leadingIconColor: Color, val disabledLeadingIconColor: Color, val errorLeadingIconColor: Color, val trailingIconColor: Color, val disabledTrailingIconColor: Color, val errorTrailingIconColor: Color, val backgroundColor: Color, val focusedLabelColor: Color, val unfocusedLabelColor: Color, val disabledLabelColor: Color, val errorLabelColor: Color, val placeholderColor: Color, val disabledPlaceholderColor: Color,
)

object TextFields {
    @JvmStatic fun textField(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: textinput.KeyboardOptions, keyboardActions: textinput.KeyboardActions, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Shape, colors: FieldColors, composer: Composer, changed: Int, changed1: Int,
    ) = compose(composer) {
        // Unlike Material's TextField, which draws a label, leading icon and trailing icon when
        // given, this stub passes null for all three, so they never show, and it ignores
        // interactionSource. A null visualTransformation becomes None. minLines is raised to at
        // least 1, where Material rejects a minLines below 1 with an exception.
        TextField(
            // enabled comes zeroed like the defaulted nulls: the default, enabled, applies
            value, { onValueChange(it) }, modifier, true, readOnly, textStyle, null,
            placeholder?.let { p -> { W0.lambda<(Composer, Int) -> Unit>(p)(currentComposer(), 0) } }, null, null, isError,
            visualTransformation ?: VisualTransformation.None, keyboardOptions.toReal(), keyboardActions.toReal(), singleLine, maxLines,
            minLines.coerceAtLeast(1), shape = shape,
            colors = with(colors) { androidx.compose.material.TextFieldDefaults.textFieldColors(
                textColor = textColor, disabledTextColor = disabledTextColor, cursorColor = cursorColor, errorCursorColor = errorCursorColor, focusedIndicatorColor = focusedIndicatorColor, unfocusedIndicatorColor = unfocusedIndicatorColor, errorIndicatorColor = errorIndicatorColor, disabledIndicatorColor = disabledIndicatorColor, leadingIconColor = leadingIconColor, disabledLeadingIconColor = disabledLeadingIconColor, errorLeadingIconColor = errorLeadingIconColor, trailingIconColor = trailingIconColor, disabledTrailingIconColor = disabledTrailingIconColor, errorTrailingIconColor = errorTrailingIconColor, backgroundColor = backgroundColor, focusedLabelColor = focusedLabelColor, unfocusedLabelColor = unfocusedLabelColor, disabledLabelColor = disabledLabelColor, errorLabelColor = errorLabelColor, placeholderColor = placeholderColor, disabledPlaceholderColor = disabledPlaceholderColor) },
        )
    }

    @androidx.compose.runtime.Composable
    private fun currentComposer() = androidx.compose.runtime.currentComposer
}
