// Shrunk name of Compose's MutableVector, untyped: a holds the elements, c counts them, g clears them.
package Q0

class e_2(content: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var a: Array<Any?> = content as Array<Any?>
    @JvmField var c = 0

    fun g() {
        a.fill(null, 0, c)
        c = 0
    }
}
