// Shrunk name of foundation's LazyListScope, as the shrunk code reaches it: a wrapper over the real scope (the shrunk LazyColumn
// hands it out) with b = item (key and content; defaults mask) and p = items.
package u0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import W0.lambda

open class p_2(private val scope: LazyListScope) : LazyListScope by scope {
    fun p(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: Any) =
        scope.items(count, key, contentType, lambda<@Composable LazyItemScope.(Int) -> Unit>(content))

    companion object {
        @JvmStatic fun b(scope: p_2, key: Any?, content: Any, defaults: Int) =
            scope.item(key.takeIf { defaults and 1 == 0 }, null, lambda<@Composable LazyItemScope.() -> Unit>(content))
    }
}
