// Shrunk name of the paging library's CombinedLoadStates: refresh a, prepend b, append c, source d, mediator e.
package z4

data class j_2(@JvmField val a: D_2, @JvmField val b: D_2, @JvmField val c: D_2, @JvmField val d: F_2, @JvmField val e: F_2?)
