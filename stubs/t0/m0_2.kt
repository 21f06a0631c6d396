// Shrunk lambda class of lazy list contents; kind 5 is one row per item of a short list.
package t0

import W0.compose
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text

class m0_2(private val items: List<*>, private val layout: Any?, private val owner: Any?, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        check(kind == 5) { "list content kind $kind" }
        scope.items(items.size) { Text(items[it].toString()) }
    }
}
