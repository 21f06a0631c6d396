// Readable name of the outlined composer step that remembers a node's key hash and applies it (joined to e2.e_2.r).
package helpers

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic fun <T> applyCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) = e2.e_2.r(value, composer, key, block)
}
