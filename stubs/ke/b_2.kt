// Shrunk name of IntOffset's factory: a packs x and y as an IntOffset does.
package ke

object b_2 {
    @JvmStatic fun a(x: Int, y: Int): Long = androidx.compose.ui.unit.IntOffset(x, y).packedValue
}
