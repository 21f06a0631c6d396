// Shrunk name of Compose's pointer input change: id a, uptime b, position c, pressed d, pressure e, previous uptime f, position g and pressed h, type i, history j, scroll k, original position l.
package t1

class q_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Boolean,
    @JvmField val e: Float, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Boolean,
    @JvmField val i: Int, @JvmField val j: List<Any?>, @JvmField val k: Long, @JvmField val l: Long,
)
