// Shrunk name of ShapesKt: a = LocalShapes, what MaterialTheme.shapes reads.
package G0

object o0_2 {
    @JvmField val a = androidx.compose.material.LocalShapes
}
