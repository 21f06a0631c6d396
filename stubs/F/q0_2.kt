// Shrunk name of a camera object with one posted step q(); a plain stand-in: the caller gives the step.
package F

fun interface q0_2 {
    fun q()
}
