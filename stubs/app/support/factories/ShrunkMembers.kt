// Shrunk member names that app.support.factories calls on real library types (Compose runtime and collections,
// Compose geometry and units, coroutines, saveable, serialization). Extensions, as a first-commit file gains no imports.
package app.support.factories

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation

/** A success value handed to a continuation as its bare value, as the shrunk code passes it. */
fun <T> Continuation<T>.resumeWith(value: T) = resumeWith(Result.success(value))

fun Density.P(px: Int) = px.toDp()

// Size: a = the packed value, e = isEmpty; ShaderBrush.b = createShader(size)
val Size.a get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
fun Size.Companion.e(packed: Long) = size(packed).isEmpty()
fun ShaderBrush.b(packed: Long) = createShader(size(packed))

fun <T, S : Any> Saver<T, S>.v(scope: SaverScope, value: T) = with(this) { scope.save(value) }
