// Shrunk name of a library object with one posted step w(); a plain stand-in: the caller gives the step.
package C3

fun interface d_2 {
    fun w()
}
