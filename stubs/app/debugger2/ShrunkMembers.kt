// Shrunk member names that the files of app.debugger2 call on real Compose, animation, lifecycle and geometry types.
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Composer (ComposerImpl)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

// States: i writes
fun MutableFloatState.i(value: Float) { floatValue = value }

// Animatable: c = animateTo with a per-frame block
suspend fun <T, V : AnimationVector> Animatable<T, V>.c(targetValue: T, animationSpec: AnimationSpec<T>, block: (Animatable<T, V>) -> Any?) =
    animateTo(targetValue, animationSpec, block = { block(this) })

// Geometry and units, packed as x/width in the high float, y/height in the low one
fun Rect.b() = center.packedValue
fun LayoutCoordinates.O(offset: Long) = localToWindow(Offset(offset)).packedValue
fun LayoutCoordinates.l() = size.packedValue
fun Density.a0(dp: Int) = dp.dp.toPx()

// Channel (Qj.i_2): a = send, d = receive
suspend fun <E> kotlinx.coroutines.channels.SendChannel<E>.a(element: E) = send(element)
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.d(): E = receive()
