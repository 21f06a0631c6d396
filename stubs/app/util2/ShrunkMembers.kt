// Members GeneralUtils calls on real Compose types under other names (Kotlin finds them without an import in the caller's package).
package app.util2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.block: (Any?, Any?) -> Any?
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

fun BoxScope.a(modifier: Modifier, alignment: Alignment?) = with(this) { modifier.align(alignment ?: Alignment.TopStart) }

/** The packed bits of a TextUnit (type in the high bits, value in the low). */
infix fun TextUnit.and(mask: Long) = packedValue and mask

/** The cursor's accent: the theme's content colour. */
val theme.AppColors.accent get() = content()

typealias JsonParsers = parsing.JsonParsers
