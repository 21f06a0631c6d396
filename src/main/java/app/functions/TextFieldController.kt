/*
 * The text field that anchors a dropdown menu: whether its menu is expanded.
 */
package app.functions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TextFieldController(expanded: Boolean = false) {
    var expanded by mutableStateOf(expanded)
}
