// Shrunk name of foundation's lazy list content, the same scope as u0.p_2.
package u0

typealias g_2 = p_2
