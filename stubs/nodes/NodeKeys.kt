// Stores the compound key hash and pushes it into the node.
package nodes

import androidx.compose.runtime.Composer

object NodeKeys {
    @JvmStatic fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
