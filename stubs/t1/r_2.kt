// Shrunk name of Compose's stored pointer state: uptime a, position on screen b, down c.
package t1

class r_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)
