// Readable names of the layout node constructor and setters (joined to z1.j_2).
package node

internal object NodeOps {
    @JvmField val constructor = z1.j_2.b
    @JvmField val setMeasurePolicy = z1.j_2.f
    @JvmField val setLocals = z1.j_2.e
    @JvmField val setKeyHash = z1.j_2.g
    @JvmField val setModifier = z1.j_2.d
}
