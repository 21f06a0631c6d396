// Stands in for the compat library's activity delegate: its window, and closing the action menu once (108 is the action bar feature).
package appcompat

import android.view.Window
import com.android.internal.view.menu.MenuBuilder

class CompatDelegate(val window: Window) {
    private var closingActionMenu = false

    fun checkCloseActionMenu(menu: MenuBuilder) {
        if (closingActionMenu) return
        closingActionMenu = true
        try {
            window.callback?.onPanelClosed(108, menu)
        } finally {
            closingActionMenu = false
        }
    }
}
