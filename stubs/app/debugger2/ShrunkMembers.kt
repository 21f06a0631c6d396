// Shrunk member names that the files of app.debugger2 call on real Compose, animation, lifecycle and geometry types.
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

// Composer (ComposerImpl)
fun <T> Composer.k(local: CompositionLocal<T>) = consume(local)
val Composer.P get() = compoundKeyHash
fun Composer.m() = currentCompositionLocalMap
fun Composer.X() = startReusableNode()
val Composer.O get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.H() = rememberedValue()

// States: h reads, i writes; b and c are the flag states themselves
fun IntState.h() = intValue
fun MutableFloatState.h() = floatValue
fun MutableFloatState.i(value: Float) { floatValue = value }
val <T> MutableState<T>.b get() = this
val <T> MutableState<T>.c get() = this

// Animatable: c = animateTo with a per-frame block, d = its value
suspend fun <T, V : AnimationVector> Animatable<T, V>.c(targetValue: T, animationSpec: AnimationSpec<T>, block: (Animatable<T, V>) -> Any?) =
    animateTo(targetValue, animationSpec, block = { block(this) })
fun Animatable<*, *>.d() = value

// Geometry and units, packed as x/width in the high float, y/height in the low one
val Dp.a get() = value
val Offset.a get() = packedValue
fun Size.c() = packedValue
val Rect.a get() = left
val Rect.b get() = top
val Rect.c get() = right
val Rect.d get() = bottom
fun Rect.b() = center.packedValue
fun LayoutCoordinates.O(offset: Long) = localToWindow(Offset(offset)).packedValue
fun LayoutCoordinates.l() = size.packedValue
fun Density.a0(dp: Int) = dp.dp.toPx()

fun Modifier.k(other: Modifier) = then(other)
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/** Java's Float.intBitsToFloat, as the files call it. */
fun Float.Companion.intBitsToFloat(bits: Int) = fromBits(bits)

// Channel (Qj.i_2): a = send, d = receive
suspend fun <E> kotlinx.coroutines.channels.SendChannel<E>.a(element: E) = send(element)
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.d(): E = receive()
