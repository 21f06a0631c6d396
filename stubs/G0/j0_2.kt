// Shrunk name of Material's radio button dimensions, in dp: d the radius, f the stroke width.
package G0

object j0_2 {
    @JvmField val d = 10f
    @JvmField val f = 2f
}
