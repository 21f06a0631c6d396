// Shrunk name of a monitoring library's feature set built from four parts, two handlers and a context.
package p7

data class r_2(val a: s7.d_2, val b: s7.d_2, val c: s7.d_2, val d: s7.d_2, val e: o, val f: o, val g: b6.c_2)
