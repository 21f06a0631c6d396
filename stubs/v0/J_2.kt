// Shrunk name of lazy layout item composables: f = an item kept in its saveable state, d = LazyLayoutPinnableItem.
package v0

import W0.compose
import W0.lambda
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object J_2 {
    @JvmStatic fun f(itemProvider: M_2, stateHolder: X0.c_2, index: Int, key: Any?, composer: Composer, changed: Int) =
        compose(composer) { stateHolder.SaveableStateProvider(key!!) { itemProvider.Item(index, key) } }

    @JvmStatic fun d(key: Any?, index: Int, pinnedItemList: V_2, content: W0.c_2, composer: Composer, changed: Int) =
        compose(composer) { LazyLayoutPinnableItem(key, index, pinnedItemList, lambda<@Composable () -> Unit>(content)) }
}
