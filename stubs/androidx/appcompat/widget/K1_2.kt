// Shrunk name of a library holder of captured values b..h.
package androidx.appcompat.widget

class K1_2(
    @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?,
) {
    /** i: as a monitoring write scope (b core, f event, g its not-written callback), a failed write: logged, then f goes to g. */
    @Suppress("UNCHECKED_CAST")
    fun i(error: Exception?) {
        xe.g_2.n((b as U7.a_2).x(), O7.b_2.ERROR, O7.c_2.MAINTAINER, { "Event write failed." }, error, false, 48)
        f?.let { (g as (Any?) -> Any?).invoke(it) }
    }
}
