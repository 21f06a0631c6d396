// GeneralUtils' callbacks, told apart by tag: the sticky column's positioning (13), the input field's
// edits (22) and its two keyboard actions (23: done, 24: next).
package actions

import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import forms.FormField
import forms.FormValidator
import forms.TextFieldState
import sticky.StickyPadding

class ActionLambda(val tag: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (tag) {
            // The content is aligned to first inside its parent; the padding reaches to its bottom edge.
            13 -> {
                val coordinates = arg as LayoutCoordinates
                val parent = coordinates.parentLayoutCoordinates?.size ?: coordinates.size
                val y = ((first as Alignment?) ?: Alignment.TopStart).align(coordinates.size, parent, LayoutDirection.Ltr).y
                (second as StickyPadding).top = (y + coordinates.size.height).toFloat()
            }
            // The new text goes into the field's state; the validator's check reads it when the field recomposes.
            22 -> {
                val field = first as FormField
                val validator = second as FormValidator
                validator.register(field)
                (validator.stateById[field.id] as TextFieldState).text.value = arg as String
            }
            23 -> {
                (first as SoftwareKeyboardController?)?.hide()
                (second as FocusManager).clearFocus()
            }
            // Next field: the one below, else the one after it in reading direction.
            24 -> {
                val focus = second as FocusManager
                focus.moveFocus(FocusDirection.Down) ||
                    focus.moveFocus(if (first == LayoutDirection.Rtl) FocusDirection.Left else FocusDirection.Right)
            }
            else -> throw IllegalArgumentException("tag $tag")
        }
        return Unit
    }
}
