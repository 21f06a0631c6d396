// Readable name of ComposeUiNode.Companion: the layout node constructor and its setters (joined to z1.j_2).
package node

internal object ComposeUiNodes {
    @JvmField val nodeFactory = z1.j_2.b
    @JvmField val setMeasurePolicy = z1.j_2.f
    @JvmField val setCompositionLocalMap = z1.j_2.e
    @JvmField val setCompositeKeyHash = z1.j_2.g
    @JvmField val setModifier = z1.j_2.d
}
