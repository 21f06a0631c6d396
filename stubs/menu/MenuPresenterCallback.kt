// Stands in for the compat library's menu presenter callback; its MenuBuilder is the platform's own menu builder.
package menu

import com.android.internal.view.menu.MenuBuilder

interface MenuPresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, closingAll: Boolean)
    fun onOpenSubMenu(menu: MenuBuilder?): Boolean
}
