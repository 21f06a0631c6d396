/*
 * A bottom sheet: its value (hidden or expanded) and the drag state that confirms a change of value. The hide and
 * expand blocks move it in a coroutine; the hide completion calls the dismiss callback once the sheet is hidden.
 */
package app.sheets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

enum class SheetValue { Hidden, Expanded }

class SheetModel(initial: SheetValue = SheetValue.Expanded, confirm: (SheetValue) -> Boolean = { true }) {
    var value by mutableStateOf(initial)
    val dragState = DragState(confirm)
    val isVisible get() = value != SheetValue.Hidden

    class DragState(private val confirm: (SheetValue) -> Boolean) {
        fun confirmChange(value: SheetValue) = confirm(value)
    }
}

class HideSheetBlock(private val sheet: SheetModel, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.value = SheetValue.Hidden
    }
}

class ExpandSheetBlock(private val sheet: SheetModel, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.value = SheetValue.Expanded
    }
}

class HideSheetCompletion(private val sheet: SheetModel, private val onDismiss: () -> Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible) onDismiss()
    }
}
