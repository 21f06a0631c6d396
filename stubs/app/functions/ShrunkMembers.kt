// Shrunk member names that the files of app.functions call on real Compose, Kotlin and Sentry types (see app/message/ui/ShrunkMembers.kt).
package app.functions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.sentry.SentryReplayOptions
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ReflectionFactory

// Composer (ComposerImpl)
fun Composer.K(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)
fun Composer.N() = skipToGroupEnd()
fun Composer.x() = skipping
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
fun <T> Composer.k(local: CompositionLocal<T>) = consume(local)
fun Composer.R(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.U(key: Int) = startReplaceGroup(key)
/** F: the slot reader; g its current group, h the end of the current parent, m(b, i) the object key of group i. */
internal val Composer.F get() = (this as GapComposer).reader
internal val SlotReader.g get() = currentGroup
internal val SlotReader.h get() = currentEnd
internal val SlotReader.b get() = this
internal fun SlotReader.m(groups: SlotReader, index: Int) = groups.groupObjectKey(index)

// Values
val Color.a get() = this
/** d: the alpha of a colour. */
fun Color.Companion.d(color: Color) = color.alpha
infix fun <T> ProvidableCompositionLocal<T>.a(value: T) = provides(value)
fun <T> State<T>.getValue() = value
fun BoxScope.a(modifier: Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }
var Ref.FloatRef.a: Float
    get() = element
    set(value) { element = value }
val Ref.ObjectRef<*>.a get() = element
fun ReflectionFactory.b(type: Class<*>) = Reflection.getOrCreateKotlinClass(type)
/** e: the replay quality. */
val SentryReplayOptions.e get() = quality
fun androidx.compose.foundation.layout.RowScope.a(modifier: Modifier, weight: Float, fill: Boolean) = with(this) { modifier.weight(weight, fill) }
/** The package p2 as reached from code where a parameter named p2 hides it. */
val Any?.e_2 get() = p2.e_2
// DispatchingLambda: composer, snapshots, coroutines, saving, geometry, animation and flows
fun Composer.T(key: Int) = startReplaceGroup(key)
fun kotlin.coroutines.CoroutineContext.H(key: kotlin.coroutines.CoroutineContext.Key<*>) = get(key)
internal val kotlinx.coroutines.flow.internal.SafeCollector<*>.b get() = collectContext
internal val androidx.compose.runtime.collection.ScatterSetWrapper<*>.a get() = this.set
/** a: the control bytes of a ScatterSet's slots, eight a long; b: its slots' elements. */
internal val androidx.collection.ScatterSet<*>.a get() = metadata
internal val androidx.collection.ScatterSet<*>.b get() = elements
fun <E> androidx.collection.MutableScatterSet<E>.a(element: E) = add(element)
internal fun androidx.compose.runtime.snapshots.StateObjectImpl.d(kind: Int) = isReadIn(androidx.compose.runtime.snapshots.ReaderKind(kind))
fun <E> kotlinx.coroutines.channels.Channel<E>.o(element: E) = trySend(element)
fun androidx.compose.runtime.saveable.SaveableStateRegistry.b(value: Any) = canBeSaved(value)
fun <T> androidx.compose.runtime.saveable.Saver<T, Any>.v(scope: androidx.compose.runtime.saveable.SaverScope, value: T) = with(this) { scope.save(value) }
fun <T> androidx.compose.runtime.snapshots.SnapshotMutableState<T>.c() = policy
fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.e(value: T) = tryEmit(value)
val androidx.compose.ui.geometry.Offset.a get() = packedValue
val androidx.compose.ui.unit.IntSize.a get() = packedValue
val androidx.compose.ui.unit.Constraints.a get() = value
fun androidx.compose.ui.unit.Constraints.Companion.g(value: Long) = androidx.compose.ui.unit.Constraints(value).maxHeight
fun androidx.compose.ui.geometry.Rect.f(other: androidx.compose.ui.geometry.Rect) = overlaps(other)
fun androidx.compose.ui.geometry.Rect.a(offset: androidx.compose.ui.geometry.Offset) = contains(offset)
fun androidx.compose.ui.geometry.Rect.b() = center
fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()
fun Modifier.k(other: Modifier) = then(other)
internal val androidx.compose.animation.ExitTransition.c get() = data
internal val androidx.compose.animation.TransitionData.e get() = hold
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: androidx.compose.ui.unit.LayoutDirection) = align(size, space, layoutDirection)
fun Alignment.a(size: Long, space: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
    align(androidx.compose.ui.unit.IntSize(size), androidx.compose.ui.unit.IntSize(space), layoutDirection).packedValue
