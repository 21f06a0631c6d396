// Stands in for the sticky column layout: lays the items of its item state out one under another and reports the items it measured.
package layoutbox

import W0.compose
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import uiplatform.StateUpdate

object Layouts {
    @JvmStatic fun stickyColumn(modifier: Modifier, onItems: (Any?) -> Any?, composer: Composer, changed: Int) = compose(composer) {
        val items = (onItems as StateUpdate).state.value as List<*>
        Layout({ items.forEach { BasicText(it.toString()) } }, modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            onItems(items.take(placeables.size))
            val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
            layout(width, constraints.constrainHeight(placeables.sumOf { it.height })) {
                var y = 0
                placeables.forEach { it.place(0, y); y += it.height }
            }
        }
    }
}
