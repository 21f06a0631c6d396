// Shrunk lambda class of a text field's context menu items: runs cut (0), copy (1), paste (2) or select all (3), then closes the menu.
package F0

import androidx.compose.foundation.contextmenu.ContextMenuState

internal class T_2(private val menu: ContextMenuState, private val manager: O_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> manager.cut()
            1 -> manager.copy()
            2 -> manager.paste()
            else -> manager.selectAll()
        }
        menu.status = ContextMenuState.Status.Closed
    }
}
