// Shrunk name of a library holder of captured values b..h.
package androidx.appcompat.widget

class K1_2(
    @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?,
)
