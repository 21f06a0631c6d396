// Stands in for foundation's TextFieldSelectionManager: j() the field's value, h() enabled, j editable, d the field state,
// f the clipboard; e deselects, and cut, copy, paste and selectAll work on the value and the clipboard.
package F0

import android.content.ClipData
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.functions.AndroidClipboardAccess

class O_2(@JvmField var d: B0.m0_2? = null, @JvmField var f: AndroidClipboardAccess? = null) {
    var value = TextFieldValue()
    var enabled = true
    @JvmField val j = mutableStateOf(true)

    fun h() = enabled
    fun j() = value

    fun e(position: Offset?) {
        if (!value.selection.collapsed) value = value.copy(selection = TextRange(value.selection.max))
        d?.handleState = if (position != null && value.text.isNotEmpty()) B0.Y_2.Cursor else B0.Y_2.None
    }

    fun copy() {
        if (value.selection.collapsed) return
        f?.clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, value.text.substring(value.selection.min, value.selection.max)))
    }

    fun cut() {
        copy()
        replaceSelection("")
    }

    fun paste() = f?.clipboardManager?.primaryClip?.getItemAt(0)?.text?.let { replaceSelection(it.toString()) }

    fun selectAll() {
        value = value.copy(selection = TextRange(0, value.text.length))
    }

    private fun replaceSelection(text: String) {
        val s = value.selection
        value = TextFieldValue(value.text.replaceRange(s.min, s.max, text), TextRange(s.min + text.length))
    }
}
