// Shrunk name of the paging library's ViewportHint: items presented before (a) and after (b) the viewport, the page offsets of the
// first (c) and last (d) pages it saw; initial marks a hint from the first load rather than from an access.
package z4

data class n1_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, val initial: Boolean = false)
