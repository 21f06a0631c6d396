// Stands in for the selection layout: the selectable being dragged, which handle, and the cross status.
package selectionstate

import selection.CrossStatus
import selection.SelectableInfo

class SelectionLayout(val currentInfo: SelectableInfo, val isStartHandle: Boolean) {
    fun crossStatus() = with(currentInfo) {
        when {
            rawStartHandleOffset < rawEndHandleOffset -> CrossStatus.NOT_CROSSED
            rawStartHandleOffset > rawEndHandleOffset -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
    }
}
