// Stands in for the Material default text field colours (private there), taking its 21 colours in the same order.
package G0

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class C_2(
    private val text: Color, private val disabledText: Color, private val cursor: Color, private val errorCursor: Color,
    private val focusedIndicator: Color, private val unfocusedIndicator: Color, private val errorIndicator: Color,
    private val disabledIndicator: Color, private val leadingIcon: Color, private val disabledLeadingIcon: Color,
    private val errorLeadingIcon: Color, private val trailingIcon: Color, private val disabledTrailingIcon: Color,
    private val errorTrailingIcon: Color, private val background: Long, private val focusedLabel: Color,
    private val unfocusedLabel: Color, private val disabledLabel: Color, private val errorLabel: Color,
    private val placeholder: Color, private val disabledPlaceholder: Color,
) : TextFieldColors {
    @Composable private fun pick(enabled: Boolean, error: Boolean, source: InteractionSource?, onError: Color, focused: Color, unfocused: Color, disabled: Color) =
        rememberUpdatedState(when {
            !enabled -> disabled
            error -> onError
            source != null && source.collectIsFocusedAsState().value -> focused
            else -> unfocused
        })

    @Composable override fun textColor(enabled: Boolean) = rememberUpdatedState(if (enabled) text else disabledText)
    @Composable override fun backgroundColor(enabled: Boolean) = rememberUpdatedState(Color(background.toULong()))
    @Composable override fun placeholderColor(enabled: Boolean) = rememberUpdatedState(if (enabled) placeholder else disabledPlaceholder)
    @Composable override fun labelColor(enabled: Boolean, error: Boolean, interactionSource: InteractionSource) =
        pick(enabled, error, interactionSource, errorLabel, focusedLabel, unfocusedLabel, disabledLabel)
    @Composable override fun leadingIconColor(enabled: Boolean, isError: Boolean) =
        pick(enabled, isError, null, errorLeadingIcon, leadingIcon, leadingIcon, disabledLeadingIcon)
    @Composable override fun trailingIconColor(enabled: Boolean, isError: Boolean) =
        pick(enabled, isError, null, errorTrailingIcon, trailingIcon, trailingIcon, disabledTrailingIcon)
    /**
     * The colour is picked from enabled, error and focus as Material does, but Material's default
     * colours animate the indicator towards it while enabled, whereas this stub switches at once
     * through rememberUpdatedState.
     */
    @Composable override fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource) =
        pick(enabled, isError, interactionSource, errorIndicator, focusedIndicator, unfocusedIndicator, disabledIndicator)
    @Composable override fun cursorColor(isError: Boolean) = rememberUpdatedState(if (isError) errorCursor else cursor)
}
