/*
 * Follows a drag over a text field's text: updateSelection moves the selection's end (or, at the start of a selection,
 * both ends) to the character under the pointer.
 */
package app.functions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class SelectionDragObserver(@JvmField val manager: F0.O_2) {
    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: Bb.b_2) {
        val offset = manager.d?.d()?.getOffsetForPosition(position) ?: return
        val start = if (isStartOfSelection) offset else value.selection.start
        manager.value = value.copy(selection = TextRange(start, offset))
    }
}
