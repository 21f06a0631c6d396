// Shrunk name of Compose's pointer input event: b the pointers' data (t1.s_2) at one moment.
package xe

class f_2(@JvmField val b: List<t1.s_2>)
