// Shrunk name of Compose's internal pointer event: a the changes by pointer id, b the event they came from.
package C7

class t_2(@JvmField val a: k0.q_2, @JvmField val b: xe.f_2)
