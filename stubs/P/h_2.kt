// Shrunk name of a camera object: j marks it as asked to stop, c() then runs its step; a plain stand-in: the caller gives the step.
package P

class h_2(private val step: (h_2) -> Unit) {
    @JvmField var j = false

    fun c() = step(this)
}
