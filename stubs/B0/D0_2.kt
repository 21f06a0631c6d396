// Shrunk lambda class of modifier factories; kind 4 is the FAB's: a click with a label, and a drag whose amounts go through DispatchingLambda kind 24, and its end.
package B0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class D0_2(
    private val label: String,
    private val onClick: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDrag: (Any?) -> Any?,
    private val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        check(kind == 4) { "modifier kind $kind" }
        return modifier.clickable(onClickLabel = label, onClick = onClick).pointerInput(Unit) {
            detectDragGestures(onDragEnd = onDragEnd) { change, amount -> app.functions.DispatchingLambda(onDrag, 24)(change, amount) }
        }
    }
}
