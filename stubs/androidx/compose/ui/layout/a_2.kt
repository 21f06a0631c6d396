// Shrunk name of OnGloballyPositionedModifierKt: f = onGloballyPositioned.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun f(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit) = modifier.onGloballyPositioned(onGloballyPositioned)
    @JvmStatic fun d(modifier: Modifier, onGloballyPositioned: (Any?) -> Any?) = modifier.onGloballyPositioned { onGloballyPositioned(it) }
}
