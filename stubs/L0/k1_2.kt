// Shrunk lambda of a modal bottom sheet's anchors for a max height and a packed sheet size: Hidden at the max height,
// PartiallyExpanded at half of it when the sheet is taller than that half and the state does not skip it, Expanded where the
// sheet's top lies when the sheet has a height.
package L0

class k1_2(private val maxHeight: Float, private val sheetSize: Long, private val state: b2_2) : (M0.w_2<c2_2>) -> Unit {
    override fun invoke(anchors: M0.w_2<c2_2>) {
        val height = androidx.compose.ui.unit.IntSize(sheetSize).height
        anchors.at(c2_2.Hidden, maxHeight)
        if (height > maxHeight / 2 && !state.a) anchors.at(c2_2.PartiallyExpanded, maxHeight / 2f)
        if (height != 0) anchors.at(c2_2.Expanded, maxOf(0f, maxHeight - height))
    }
}
