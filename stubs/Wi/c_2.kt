// Shrunk name of the Kotlin reflection internals' Java annotation mapper: argument names of @Target (b) and @Retention (c).
package Wi

object c_2 {
    @JvmField val b = kj.g_2.e("allowedTargets")
    @JvmField val c = kj.g_2.e("value")
}
