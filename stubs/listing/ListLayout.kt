// Stand-in for a short list's layout: pinned to the top, reversed, and the offset it was dragged to.
package listing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

class ListLayout(val pinned: Boolean, val reversed: Boolean) {
    val offset = mutableStateOf(IntOffset.Zero)
}
