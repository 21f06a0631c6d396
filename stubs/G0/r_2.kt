// Shrunk name of ContentAlphaKt: a = LocalContentAlpha.
package G0

object r_2 {
    @JvmField val a = androidx.compose.material.LocalContentAlpha
}
