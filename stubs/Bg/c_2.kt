// Shrunk name of a library object whose n() step runs after a delay; a plain stand-in: the caller gives the step.
package Bg

fun interface c_2 {
    fun n()
}
