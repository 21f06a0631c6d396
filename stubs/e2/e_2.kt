// Shrunk name of the outlined Updater.set branch: r remembers value and applies key with block to the node.
package e2

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic fun <T> r(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
