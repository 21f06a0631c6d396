// Shrunk name of a callback that a runs without arguments.
package q8

fun interface b_2 {
    fun a()
}
