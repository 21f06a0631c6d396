// Shrunk name of foundation text helpers: k whether a key event has a key code; l measures link children by their range
// measure policy (null while links cannot be measured), each paired with where it goes.
package B0

import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import android.view.KeyEvent

object h0_2 {
    @JvmStatic fun k(keyCode: Int, event: KeyEvent) = event.keyCode == keyCode

    @JvmStatic fun l(measurables: List<*>, shouldMeasure: () -> Boolean): List<Pair<Placeable, (() -> IntOffset)?>>? {
        if (!shouldMeasure()) return null
        val scope = TextRangeLayoutMeasureScope()
        return measurables.map {
            val measurable = it as Measurable
            val result = with((measurable.parentData as TextRangeLayoutModifier).measurePolicy) { scope.measure() }
            measurable.measure(Constraints.fixed(result.width, result.height)) to result.place
        }
    }
}
