// Stand-in for a monitoring SDK callback; invoke runs it (the caller gives it).
package R8

fun interface k0_2 {
    fun invoke()
}
