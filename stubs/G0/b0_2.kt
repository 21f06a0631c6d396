// Shrunk name of the Material TextField for a String. The call carries no defaults mask: the JVM zero values it passes
// (false, null, 0) stand for the arguments left at their defaults.
package G0

import W0.compose
import W0.lambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object b0_2 {
    @JvmStatic fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: androidx.compose.material.TextFieldColors, composer: Composer,
        changed: Int, changed1: Int,
    ) = compose(composer) {
        fun slot(block: Any?) = block?.let { lambda<@Composable () -> Unit>(it) }
        // enabled is ignored and true is always passed, so the field stays editable with enabled
        // colours, unlike Material's TextField, which blocks input and uses the disabled colours
        // when enabled is false.
        TextField(
            value, onValueChange, modifier, true, readOnly, textStyle ?: LocalTextStyle.current, slot(label), slot(placeholder), slot(leadingIcon),
            slot(trailingIcon), isError, visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions ?: KeyboardActions.Default, singleLine, if (singleLine) 1 else if (maxLines == 0) Int.MAX_VALUE else maxLines,
            if (minLines == 0) 1 else minLines, interactionSource, shape ?: TextFieldDefaults.TextFieldShape, colors,
        )
    }
}
