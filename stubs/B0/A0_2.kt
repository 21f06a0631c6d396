// Shrunk name of foundation's text drag observer, as far as a drag reaches it: d takes each packed drag delta.
package B0

fun interface A0_2 {
    fun d(delta: Long)
}
