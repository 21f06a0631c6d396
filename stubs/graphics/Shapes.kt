// Readable name of RectangleShape (joined to h1.O_2.a).
package graphics

object Shapes {
    @JvmField val rectangle = h1.O_2.a
}
