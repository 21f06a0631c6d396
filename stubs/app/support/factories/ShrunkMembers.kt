// Shrunk member names that app.support.factories calls on real library types (Compose runtime and collections,
// Compose geometry and units, coroutines, saveable, serialization). Extensions, as a first-commit file gains no imports.
package app.support.factories

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.KeyInfo
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.serialization.PolymorphicSerializer
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException

// KeyInfo: a = key, b = objectKey
internal val KeyInfo.a get() = key
internal val KeyInfo.b get() = objectKey

// MutableScatterMap: f = findInsertIndex, b = keys, c = values; MutableObjectList: a = add
internal fun <K, V> MutableScatterMap<K, V>.f(key: K) = findInsertIndex(key)
internal val <K, V> MutableScatterMap<K, V>.b get() = keys
internal val <K, V> MutableScatterMap<K, V>.c get() = values
internal fun <E> MutableObjectList<E>.a(element: E) = add(element)

// MutableScatterSet: a = metadata, b = elements, b() = clear; MutableVector: a = content, c = size
internal val <E> MutableScatterSet<E>.a get() = metadata
internal val <E> MutableScatterSet<E>.b get() = elements
internal fun <E> MutableScatterSet<E>.b() = clear()
internal val <T> MutableVector<T>.a get() = content
internal val <T> MutableVector<T>.c get() = size

/** A success value handed to a continuation as its bare value, as the shrunk code passes it. */
fun <T> Continuation<T>.resumeWith(value: T) = resumeWith(Result.success(value))
fun Job.c(cause: CancellationException?) = cancel(cause)

fun Density.P(px: Int) = px.toDp()

// Size: a = the packed value, e = isEmpty; ShaderBrush.b = createShader(size)
val Size.a get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
fun Size.Companion.e(packed: Long) = size(packed).isEmpty()
fun ShaderBrush.b(packed: Long) = createShader(size(packed))

fun <T, S : Any> Saver<T, S>.v(scope: SaverScope, value: T) = with(this) { scope.save(value) }

val PolymorphicSerializer<*>.a get() = baseClass
