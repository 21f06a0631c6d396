// Shrunk member names that the files of app.message.ui call on real Compose types. Kotlin finds an
// extension without an import only in the caller's own package, so each calling package has such a file.
package app.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

// Composer (ComposerImpl)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

// Values read from composition locals and states
fun Color.Companion.b(color: Color, alpha: Float) = color.copy(alpha = alpha)
fun Density.P(px: Int) = px.toDp().value
