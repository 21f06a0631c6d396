// The search screen's list content (kind 5): room under the search bar, then each list that has results under its header, or a message
// when none has any.
package content

import app.R
import composable.ComposableContent
import kotlin.jvm.internal.Lambda
import lazylist.LazyListScope
import androidx.compose.runtime.State
import search.LazyItemLambda
import search.SearchComposables

class ListContentLambda(val downloadable: State<*>, val app: State<*>, val system: State<*>, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        LazyListScope.item(list, null, ComposableContent(LazyItemLambda.SpacerLambda, 1_101_000_001, false), 3)
        val sections = listOf(R.string.search_downloadable_fonts to downloadable.value, R.string.search_app_fonts to app.value,
            R.string.search_system_fonts to system.value).filter { (it.second as List<*>).isNotEmpty() }
        if (sections.isEmpty()) LazyListScope.item(list, null, ComposableContent(LazyItemLambda(3, 2), 1_101_000_002, false), 3)
        for ((header, results) in sections) {
            SearchComposables.addMessageItem(list, header)
            SearchComposables.searchResults(list, results as List<*>)
        }
    }
}
