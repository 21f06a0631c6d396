// Members the files of search call on real Compose types under other names. Kotlin finds an extension without an import only in the
// caller's own package.
package search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The restart block of a scope: written once, never read. */
var ScopeUpdateScope.block: (Any?, Any?) -> Any?
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

fun BoxScope.a(modifier: Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }
fun RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean) = with(this) { modifier.weight(weight, fill) }
fun Density.toDp(px: Int) = px.toDp().value

/** The list's scroll position: the first visible item's scroll offset as an IntState. */
val LazyListState.scrollPosition get() = ScrollPosition(this)

class ScrollPosition(private val state: LazyListState) {
    val scrollOffset: IntState = object : IntState {
        override val intValue get() = state.firstVisibleItemScrollOffset
    }
}
