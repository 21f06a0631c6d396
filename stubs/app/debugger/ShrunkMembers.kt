// Shrunk member names that app.debugger calls on real Compose, coroutine and own types (one-line extensions,
// visible there without imports).
package app.debugger

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Composer (ComposerImpl)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

// Colours: the code reads packed colours (Long) where the shrinker erased Color
val Color.Companion.j get() = Transparent.value.toLong()
fun Color.Companion.b(color: Color, alpha: Float) = color.copy(alpha = alpha)
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean) = modifier.weight(weight, fill)

// Drawing: a0 = Dp.toPx of a dp value; DrawScope.B = drawRect with packed colour, offset and size (defaults mask)
fun Density.a0(value: Float) = value.dp.toPx()
fun DrawScope.Companion.B(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) =
    scope.drawRect(Color(color.toULong()), Offset(unpack(topLeft, 32), unpack(topLeft, 0)), Size(unpack(size, 32), unpack(size, 0)),
        if (defaults and 8 != 0) 1f else alpha, if (defaults and 16 != 0) Fill else style ?: Fill)
private fun unpack(packed: Long, shift: Int) = Float.fromBits((packed shr shift).toInt())

// Pointer input: a = awaitPointerEvent, c = the pressed buttons
suspend fun AwaitPointerEventScope.a(pass: PointerEventPass) = awaitPointerEvent(pass)
val PointerEvent.c get() = buttons.packedValue
