// Shrunk name of ComposeUiNode.Companion: the layout node constructor and its setters.
package z1

import androidx.compose.ui.node.ComposeUiNode

internal object j_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
    @JvmField val c = ComposeUiNode.VirtualConstructor
}
