// Shrunk member names that the files of app.message.ui call on real Compose types. Kotlin finds an
// extension without an import only in the caller's own package, so each calling package has such a file.
package app.message.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

// Composer (ComposerImpl)
fun Composer.V(key: Int) = startRestartGroup(key)
fun Composer.r() = endRestartGroup()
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
fun Composer.e(value: Int) = changed(value)
fun Composer.x() = skipping
fun Composer.N() = skipToGroupEnd()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

// Values read from composition locals and states
val Color.a get() = this
val Color.Companion.j get() = Transparent
fun Color.Companion.b(color: Color, alpha: Float) = color.copy(alpha = alpha)
val Shapes.a get() = small
fun Colors.c() = onSurface
fun Colors.d() = primary
fun Colors.g() = isLight
fun Density.P(px: Int) = px.toDp().value
fun Modifier.k(other: Modifier) = then(other)
/** a: the scroll offset state, h: its value (a snapshot read). */
val ScrollState.a get() = this
fun ScrollState.h() = value
