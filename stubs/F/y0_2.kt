// Shrunk name of a camera object with one posted step a(); a plain stand-in: the caller gives the step.
package F

fun interface y0_2 {
    fun a()
}
