// Shrunk name of a library object whose step a static accessor a(it) runs; a plain stand-in: the caller gives the step.
package K0

fun interface j_2 {
    fun step()

    companion object {
        @JvmStatic
        fun a(target: j_2) = target.step()
    }
}
