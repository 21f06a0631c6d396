// Shrunk name of Compose's Placeable.PlacementScope, as the shrunk code reaches it: a wrapper over the real scope; f places a
// placeable at a packed IntOffset.
package x1

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class X_2(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        @JvmStatic fun f(builder: X_2, placeable: Placeable, offset: Long) = with(builder.scope) { placeable.place(IntOffset(offset)) }
    }
}
