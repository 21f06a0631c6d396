// Lambda kinds the search screen builds: a result row per list index, the rows' content type, the first visible index, going back.
package shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import fonts.FontsDatabase
import kotlin.jvm.internal.Lambda

/** Kind 1: the result row of the font at the item's index. */
class ItemContentLambda(val items: List<*>, val kind: Int) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = search.SearchComposables.searchResultItem(
        scope as androidx.compose.foundation.lazy.a_2, items[index as Int] as FontsDatabase, composer as Composer, 0)
}

/** Kind 1: every row has the same (null) content type. */
class ItemContentTypeLambda(val items: List<*>, val kind: Int) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** Kind 1: the list's first visible item index. */
class ListIndexSupplier(val state: LazyListState, val kind: Int) : Lambda<Int>(0), () -> Int {
    override fun invoke() = state.firstVisibleItemIndex
}

/** Kind 1: goes back one screen. */
class NavigatorCallback(val navigator: NavHostController, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() { navigator.popBackStack() }
}
