// Stands in for text selection's anchors, selectables, boundaries and cross status.
package selection

import textlayout.LayoutResult

data class Anchor(val direction: Int, val offset: Int, val selectableId: Long)

data class Selection(val start: Anchor, val end: Anchor, val handlesCrossed: Boolean)

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

fun interface BoundaryFunction {
    /** A range around offset, packed as start shl 32 or end. */
    fun getBoundary(info: SelectableInfo, offset: Int): Long
}

class SelectableInfo(
    val selectableId: Long, val rawStartHandleOffset: Int, val rawEndHandleOffset: Int,
    val rawPreviousHandleOffset: Int, val textLayoutResult: LayoutResult,
) {
    fun anchorForOffset(offset: Int) = Anchor(textLayoutResult.directionAt(textLayoutResult.lineForOffset(offset)), offset, selectableId)
}

/** Kind 0: the line of the offset. */
class LineLambda(val info: SelectableInfo, val offset: Int, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = info.textLayoutResult.lineForOffset(offset)
}

/** The moved handle snapped to its word edge: a start handle to the word's start, an end handle to its end. */
class AnchorLambda(val info: SelectableInfo, val offset: Int, val otherOffset: Int, val layout: selectionstate.SelectionLayout, val line: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? {
        val word = info.textLayoutResult.wordBoundary(offset)
        return info.anchorForOffset((if (layout.isStartHandle) word shr 32 else word and 0xffffffffL).toInt())
    }
}
