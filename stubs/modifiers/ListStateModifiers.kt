// A modifier driven by a lazy list's state: the list's scrollbar (joined to app.ui.components.verticalScrollbar).
package modifiers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import app.ui.components.verticalScrollbar

object ListStateModifiers {
    @JvmStatic fun withListState(modifier: Modifier, state: LazyListState) = modifier.verticalScrollbar(state)
}
