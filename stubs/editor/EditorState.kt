// Stand-in for an editor's state: the value its input field last reported.
package editor

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

class EditorState {
    val value = mutableStateOf<TextFieldValue?>(null)
}
