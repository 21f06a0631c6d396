// Shrunk name of the Kotlin reflection internals' standard names: fully qualified names of built-in classes.
package Ji

import kj.c_2

object o {
    @JvmField val m = c_2("kotlin.Deprecated")
    @JvmField val n = c_2("kotlin.DeprecationLevel")
    @JvmField val o = c_2("kotlin.ReplaceWith")
    @JvmField val v = c_2("kotlin.annotation.AnnotationRetention")
}
