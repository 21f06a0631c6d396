// Shrunk name of Compose's pointer input data: id a, uptime b, position on screen c and in the view d (packed floats), down e, pressure f, type g, history i, scroll j, original position k.
package t1

class s_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Boolean, @JvmField val f: Float, @JvmField val g: Int, @JvmField val i: List<Any?>,
    @JvmField val j: Long, @JvmField val k: Long,
)
