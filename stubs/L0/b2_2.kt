// Stands in for Material 3's SheetState: a = skipPartiallyExpanded; c its anchored draggable state, whose h holds the value
// the sheet settles at.
package L0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class b2_2(@JvmField val a: Boolean, initialValue: c2_2 = c2_2.Hidden) {
    @JvmField val c = Anchored(initialValue)

    class Anchored(initialValue: c2_2) {
        @JvmField val h: MutableState<c2_2> = mutableStateOf(initialValue)
        /** j: the sheet's offset from the top, NaN until it is laid out. */
        @JvmField val j = androidx.compose.runtime.mutableFloatStateOf(Float.NaN)
    }
}
