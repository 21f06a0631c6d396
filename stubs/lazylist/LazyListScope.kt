// The lazy list builder under the names the search screen uses: LazyListScope (item) and the interval content a LazyColumn's content gets (items).
package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

interface LazyListScope {
    val scope: androidx.compose.foundation.lazy.LazyListScope

    companion object {
        /** One item with a ComposableLambda body; defaults bit 0: no key. */
        @JvmStatic fun item(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
            scope.scope.item(if (defaults and 1 != 0) null else key, null, W0.lambda<@Composable LazyItemScope.() -> Unit>(content))
    }
}

class LazyListIntervalContent(override val scope: androidx.compose.foundation.lazy.LazyListScope) : LazyListScope {
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
        scope.items(count, key, contentType, W0.lambda<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
}

object LazyListStates {
    /** rememberLazyListState; defaults bit 0: first index, bit 1: its offset. */
    @JvmStatic fun rememberLazyListState(index: Int, composer: Composer, offset: Int, defaults: Int) = W0.compose(composer) {
        androidx.compose.foundation.lazy.rememberLazyListState(if (defaults and 1 != 0) 0 else index, if (defaults and 2 != 0) 0 else offset)
    }
}
