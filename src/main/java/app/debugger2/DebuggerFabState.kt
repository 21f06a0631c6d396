/*
 * State of the debugger FAB: its offset in window pixels (offsetX, offsetY), the bounds it moves in, its
 * size, its drag, press and visible flags, the key it reports its moves under, the density for dp and its
 * base size in dp. Offsets, sizes and points are packed as the x float in the high half, y in the low one.
 */
package app.debugger2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class DebuggerFabState(val key: String, val density: Density, val baseSize: Float = 56f) {
    val offsetX = mutableFloatStateOf(Offset(defaultOffset).x)
    val offsetY = mutableFloatStateOf(Offset(defaultOffset).y)
    var bounds by mutableStateOf(Rect.Zero)
    var fabSize by mutableStateOf(Size.Zero)
    val dragState = mutableStateOf(false)
    val pressState = mutableStateOf(false)
    val visibleState = mutableStateOf(true)

    /** Docked: at the side of bounds nearer the FAB's centre, at its height kept inside bounds. */
    fun dockedOffset(): Long {
        val x = if (offsetX.floatValue + fabSize.width / 2 < bounds.center.x) bounds.left else bounds.right - fabSize.width
        val y = offsetY.floatValue.coerceAtMost(bounds.bottom - fabSize.height).coerceAtLeast(bounds.top)
        return Offset(x, y).packedValue
    }

    /** The FAB's item as its entry names it: the key. */
    val item get() = key

    companion object {
        /** Where the FAB starts and returns to: the window's top-left corner. */
        val defaultOffset = Offset.Zero.packedValue
    }
}
