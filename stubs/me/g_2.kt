// Shrunk name of a plugin's conversion helpers: r turns a scanned code into the map sent to Dart.
package me

object g_2 {
    @JvmStatic
    fun r(code: Sb.g_2): HashMap<String, Any?> = HashMap(code.a)
}
