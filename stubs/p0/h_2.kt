// Stands in for foundation's context menu scope: b adds an item (composable label, enabled, action) to the menu being built.
package p0

class h_2 {
    class Item(val label: Any, val enabled: Boolean, val onClick: () -> Unit)

    val items = ArrayList<Item>()

    companion object {
        @JvmStatic fun b(menu: h_2, label: Any, enabled: Boolean, onClick: () -> Unit) {
            menu.items += Item(label, enabled, onClick)
        }
    }
}
