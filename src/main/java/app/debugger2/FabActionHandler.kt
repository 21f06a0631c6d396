/*
 * The FAB's action once it comes to rest (a drag ends, or its move animations have both finished): kind 1
 * reports its offset to the view model as a FabPositionChanged under the FAB's key.
 */
package app.debugger2

import androidx.compose.ui.geometry.Offset
import app.overlay2.FabPositionChanged
import app.overlay2.OverlayViewModel

class FabActionHandler(
    private val viewModel: OverlayViewModel,
    private val owner: DebuggerFabState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 1) { "FAB action kind $kind" }
        viewModel.dispatch(FabPositionChanged(owner.key, Offset(owner.offsetX.floatValue, owner.offsetY.floatValue).packedValue))
    }
}
