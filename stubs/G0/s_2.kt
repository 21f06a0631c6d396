// Shrunk name of ContentColorKt: a = LocalContentColor.
package G0

object s_2 {
    @JvmField val a = androidx.compose.material.LocalContentColor
}
