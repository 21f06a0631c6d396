// Shrunk member names that app.debugger calls on real Compose, coroutine and own types (one-line extensions,
// visible there without imports).
package app.debugger

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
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
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.debugger2.DebuggerState

// Composer (ComposerImpl)
fun Composer.V(key: Int) = startRestartGroup(key)
fun Composer.r() = endRestartGroup()
fun Composer.U(key: Int) = startReplaceGroup(key)
fun <T> Composer.k(local: CompositionLocal<T>) = consume(local)
val Composer.P get() = compoundKeyHash
fun Composer.m() = currentCompositionLocalMap
fun Composer.X() = startReusableNode()
val Composer.O get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.H() = rememberedValue()
fun Composer.e0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?) = changed(value)
fun Composer.f(value: Long) = changed(value)
fun Composer.x() = skipping
fun Composer.N() = skipToGroupEnd()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

// Colours: the code reads packed colours (Long) where the shrinker erased Color
val Color.a get() = this
val Color.Companion.j get() = Transparent.value.toLong()
fun Color.Companion.b(color: Color, alpha: Float) = color.copy(alpha = alpha)
fun Colors.b() = error
fun Colors.c() = onSurface
fun Colors.d() = primary
fun Colors.g() = isLight
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean) = modifier.weight(weight, fill)

// AnnotatedString.Builder: e pushLink, c append, a addStyle, d pop(index), h toAnnotatedString
fun AnnotatedString.Builder.e(link: LinkAnnotation) = pushLink(link)
fun AnnotatedString.Builder.c(text: String) = append(text)
fun AnnotatedString.Builder.a(style: SpanStyle, start: Int, end: Int) = addStyle(style, start, end)
fun AnnotatedString.Builder.d(index: Int) = pop(index)
fun AnnotatedString.Builder.h() = toAnnotatedString()

// Drawing: a0 = Dp.toPx of a dp value; DrawScope.B = drawRect with packed colour, offset and size (defaults mask)
fun Density.a0(value: Float) = value.dp.toPx()
fun DrawScope.Companion.B(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) =
    scope.drawRect(Color(color.toULong()), Offset(unpack(topLeft, 32), unpack(topLeft, 0)), Size(unpack(size, 32), unpack(size, 0)),
        if (defaults and 8 != 0) 1f else alpha, if (defaults and 16 != 0) Fill else style ?: Fill)
private fun unpack(packed: Long, shift: Int) = Float.fromBits((packed shr shift).toInt())

// Pointer input: a = awaitPointerEvent, c = the pressed buttons, a = the changes; b() isConsumed, h previousPressed, d pressed
suspend fun AwaitPointerEventScope.a(pass: PointerEventPass) = awaitPointerEvent(pass)
val PointerEvent.c get() = buttons.packedValue
val PointerEvent.a get() = changes
fun PointerInputChange.b() = isConsumed
val PointerInputChange.h get() = previousPressed
val PointerInputChange.d get() = pressed

/** h: the flag that hides the screen-capture dialog while the host is paused. */
val DebuggerState.h get() = isPaused
