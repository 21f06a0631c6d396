// Shrunk member names that the files of app.functions call on real Compose, Kotlin and Sentry types (see app/message/ui/ShrunkMembers.kt).
package app.functions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ReflectionFactory

// Composer (ComposerImpl)
fun Composer.K(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** F: the slot reader; m(b, i) the object key of group i. */
internal val Composer.F get() = (this as GapComposer).reader
internal fun SlotReader.m(groups: SlotReader, index: Int) = groups.groupObjectKey(index)

// Values
/** d: the alpha of a colour. */
fun Color.Companion.d(color: Color) = color.alpha
fun BoxScope.a(modifier: Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }
var Ref.FloatRef.a: Float
    get() = element
    set(value) { element = value }
fun ReflectionFactory.b(type: Class<*>) = Reflection.getOrCreateKotlinClass(type)
fun androidx.compose.foundation.layout.RowScope.a(modifier: Modifier, weight: Float, fill: Boolean) = with(this) { modifier.weight(weight, fill) }
/** The package p2 as reached from code where a parameter named p2 hides it. */
val Any?.e_2 get() = p2.e_2
// DispatchingLambda: composer, snapshots, coroutines, saving, geometry, animation and flows
internal val androidx.compose.runtime.collection.ScatterSetWrapper<*>.a get() = this.set
internal fun androidx.compose.runtime.snapshots.StateObjectImpl.d(kind: Int) = isReadIn(androidx.compose.runtime.snapshots.ReaderKind(kind))
fun <T> androidx.compose.runtime.saveable.Saver<T, Any>.v(scope: androidx.compose.runtime.saveable.SaverScope, value: T) = with(this) { scope.save(value) }
fun androidx.compose.ui.unit.Constraints.Companion.g(value: Long) = androidx.compose.ui.unit.Constraints(value).maxHeight
fun Alignment.a(size: Long, space: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
    align(androidx.compose.ui.unit.IntSize(size), androidx.compose.ui.unit.IntSize(space), layoutDirection).packedValue
// ActionLambda: input sessions, composition, keys, focus, text, layers, drawing, semantics, channels
fun androidx.compose.runtime.Composition.j(content: W0.c_2) = setContent(W0.lambda(content))
val androidx.compose.ui.input.key.KeyEvent.a get() = nativeKeyEvent as android.view.KeyEvent
fun androidx.compose.ui.focus.FocusManager.g(direction: Int) = moveFocus(androidx.compose.ui.focus.FocusDirection(direction))
fun androidx.compose.ui.graphics.Path.l(offset: Long) = translate(androidx.compose.ui.geometry.Offset(offset))
fun androidx.compose.ui.graphics.GraphicsLayerScope.i(shape: androidx.compose.ui.graphics.Shape) { this.shape = shape }
fun androidx.compose.ui.graphics.GraphicsLayerScope.c(clip: Boolean) { this.clip = clip }
fun androidx.compose.ui.graphics.GraphicsLayerScope.e(scale: Float) { scaleX = scale }
fun androidx.compose.ui.graphics.GraphicsLayerScope.f(scale: Float) { scaleY = scale }
fun androidx.compose.ui.graphics.GraphicsLayerScope.l(origin: androidx.compose.ui.graphics.TransformOrigin) { transformOrigin = origin }
val androidx.compose.ui.graphics.GraphicsLayerScope.r get() = size.a
/** Size: a the packed value; b and d the height and width of a packed size. */
val androidx.compose.ui.geometry.Size.a get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
fun androidx.compose.ui.geometry.Size.Companion.b(packed: Long) = Float.fromBits(packed.toInt())
fun androidx.compose.ui.geometry.Size.Companion.d(packed: Long) = Float.fromBits((packed ushr 32).toInt())
fun androidx.compose.ui.text.TextRange.Companion.b(range: androidx.compose.ui.text.TextRange) = range.collapsed
fun androidx.compose.ui.text.TextRange.Companion.c(range: androidx.compose.ui.text.TextRange) = range.length
fun androidx.compose.ui.unit.Density.a0(dp: Float) = androidx.compose.ui.unit.Dp(dp).toPx()
/** G: drawCircle with a defaults mask (bit 2: the centre is the scope's). */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.G(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Color, radius: Float, center: Long,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle, defaults: Int,
) = scope.drawCircle(color, radius, if (defaults and 4 != 0) scope.center else androidx.compose.ui.geometry.Offset(center), style = style)
fun <T> kotlinx.coroutines.channels.Channel<T>.n(cancel: Boolean, cause: Throwable?) =
    if (cancel) { cancel(cause as? kotlinx.coroutines.CancellationException); true } else close(cause)
/** h: a receive without waiting: the element, or the channel's failed result when there is none. */
internal fun kotlinx.coroutines.channels.Channel<*>.h(): Any? = tryReceive().holder
fun <T> androidx.compose.ui.semantics.SemanticsPropertyKey<T>.a(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, value: T) = receiver.set(this, value)
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }
fun androidx.compose.foundation.layout.PaddingValues.b(layoutDirection: androidx.compose.ui.unit.LayoutDirection) = calculateLeftPadding(layoutDirection).value
fun androidx.compose.ui.graphics.drawscope.CanvasDrawScope.h() = size.a
fun androidx.compose.ui.graphics.drawscope.DrawContext.L() = size.a
/** C: clipRect with the clip op by its value (0 Difference, 1 Intersect). */
fun androidx.compose.ui.graphics.drawscope.DrawTransform.C(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
    clipRect(left, top, right, bottom, if (op == 0) androidx.compose.ui.graphics.ClipOp.Difference else androidx.compose.ui.graphics.ClipOp.Intersect)
