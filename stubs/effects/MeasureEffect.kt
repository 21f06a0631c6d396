// Stands in for the sticky column's launched effect: publishes the sticky items into the item state.
package effects

import androidx.compose.runtime.MutableState

class MeasureEffect(
    val counter: Any?, val items: List<*>, val height: MutableState<*>, val itemsState: MutableState<*>,
    val bounds: MutableState<*>, val continuation: Any?,
) {
    suspend fun run() { (itemsState as MutableState<Any?>).value = items }
}
