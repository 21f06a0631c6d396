// Stand-in for an editor's state: the value its input field last reported.
package editor

import androidx.compose.runtime.mutableStateOf
import textinput.InputValue

class EditorState {
    val value = mutableStateOf<InputValue?>(null)
}
