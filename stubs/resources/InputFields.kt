// Stand-in for an input field: a BasicTextField showing the editor's value (the given one until an edit), enabled by the flag.
package resources

import W0.compose
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import editor.EditorState
import androidx.compose.ui.text.input.TextFieldValue

object InputFields {
    @JvmStatic fun inputField(enabled: Boolean, value: TextFieldValue, state: EditorState, composer: Composer, changed: Int) =
        compose(composer) { BasicTextField(state.value.value ?: value, { state.value.value = it }, enabled = enabled) }
}
