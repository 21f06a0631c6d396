// Shrunk name of ColorsKt: a = LocalColors, what MaterialTheme.colors reads.
package G0

object q_2 {
    @JvmField val a = androidx.compose.material.LocalColors
}
