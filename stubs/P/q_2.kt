// Shrunk name of a closeable camera object run as a posted close; a plain stand-in: the caller gives close().
package P

fun interface q_2 {
    fun close()
}
