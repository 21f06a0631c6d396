// Shrunk name of a holder class (plain stand-in): kind 13 a window's listener holder, where nothing registers listeners; the
// Kotlin reflection internals' enum entry table, b the entries by name, d the lazy member names.
package p5

class h_2(@JvmField val kind: Int, @JvmField val b: Map<kj.g_2, *>, @JvmField val d: Any?) {
    constructor(kind: Int) : this(kind, emptyMap<kj.g_2, Any?>(), null)
    constructor(b: Map<kj.g_2, *>, d: Any?) : this(0, b, d)
}
