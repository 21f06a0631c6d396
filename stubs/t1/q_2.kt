// Shrunk name of Compose's PointerInputChange; q_2(id, uptime, position, pressed, pressure, previous uptime, position and pressed,
// type, history, scroll, original position) builds one from packed offsets.
package t1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

typealias q_2 = PointerInputChange

@Suppress("UNCHECKED_CAST")
fun q_2(a: Long, b: Long, c: Long, d: Boolean, e: Float, f: Long, g: Long, h: Boolean, i: Int, j: List<Any?>, k: Long, l: Long) =
    PointerInputChange(PointerId(a), b, Offset(c), d, e, f, Offset(g), h, false, types.getOrElse(i) { PointerType.Unknown },
        j as List<HistoricalChange>, Offset(k), 1f, Offset.Zero, Offset(l))

/** Pointer types by their number. */
private val types = listOf(PointerType.Unknown, PointerType.Touch, PointerType.Mouse, PointerType.Stylus, PointerType.Eraser)
