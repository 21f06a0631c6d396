// Shrunk name of the Kotlin reflection internals' names of the deprecation annotations' arguments.
package Ni

import kj.g_2

object e_2 {
    @JvmField val a = g_2.e("message")
    @JvmField val b = g_2.e("replaceWith")
    @JvmField val c = g_2.e("level")
    @JvmField val d = g_2.e("expression")
    @JvmField val e = g_2.e("imports")
}
