// Shrunk name of a dimension holder: c = the inset, in dp, beside a leading or trailing part.
package L0

object L0_2 {
    @JvmField val c = 16f
}
