// Shrunk name of a scanner's detected code: a holds its values by name.
package Sb

class g_2(@JvmField val a: Map<String, Any?>)
