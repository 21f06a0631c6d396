// Shrunk name of Material 3's outlined text field dimension: a, the padding around the label's cutout, in dp.
package L0

object B1 {
    @JvmField val a = 4f
}
