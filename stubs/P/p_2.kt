// Shrunk name of a camera object in a registry whose c() is called on each; a plain stand-in: the caller gives c().
package P

fun interface p_2 {
    fun c()
}
