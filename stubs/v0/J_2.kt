// Shrunk name of lazy layout item composables: f = an item kept in its saveable state, d = LazyLayoutPinnableItem.
package v0

import W0.compose
import W0.lambda
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/**
 * Both functions ignore `changed` here, while Compose's compiled item composables use those flags
 * to skip unchanged content.
 */
object J_2 {
    @JvmStatic fun f(itemProvider: LazyLayoutItemProvider, stateHolder: SaveableStateHolder, index: Int, key: Any?, composer: Composer, changed: Int) =
        compose(composer) { stateHolder.SaveableStateProvider(key!!) { itemProvider.Item(index, key) } }

    @JvmStatic fun d(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: W0.c_2, composer: Composer, changed: Int) =
        compose(composer) { LazyLayoutPinnableItem(key, index, pinnedItemList, lambda<@Composable () -> Unit>(content)) }
}
