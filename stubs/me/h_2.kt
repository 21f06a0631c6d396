// Shrunk name of a library helper object; g() is a check with nothing to do in this build.
package me

object h_2 {
    @JvmStatic
    fun g() {}
}
