// The search field v0_2.a draws: a one-line text field on a raised surface, with a hint while empty; it asks for focus a while after it shows.
package androidx.datastore.preferences.protobuf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
internal fun SearchField(modifier: Modifier, height: Float, elevation: Float, hint: String, focusDelay: Long, onValueChange: (Any?) -> Unit) {
    var text by remember { mutableStateOf("") }
    val focus = remember { FocusRequester() }
    Surface(modifier.height(height.dp), RoundedCornerShape(8.dp), elevation = elevation.dp) {
        Box(Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.CenterStart) {
            if (text.isEmpty()) Text(hint, color = Color.Gray)
            BasicTextField(text, { text = it; onValueChange(it) }, Modifier.fillMaxWidth().focusRequester(focus), singleLine = true)
        }
    }
    LaunchedEffect(focus) {
        delay(focusDelay)
        focus.requestFocus()
    }
}
