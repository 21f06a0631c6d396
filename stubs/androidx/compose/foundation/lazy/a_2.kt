// Shrunk name of LazyItemScope (b = fillParentMaxWidth); wraps the real scope, which W0.c_2 hands over under this name.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

class a_2(val scope: LazyItemScope) : LazyItemScope by scope {
    override fun equals(other: Any?) = other is a_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()

    companion object {
        @JvmStatic fun b(item: a_2, modifier: Modifier) = with(item.scope) { modifier.fillParentMaxWidth() }
    }
}
