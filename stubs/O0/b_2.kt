// Shrunk name of runtime helpers: w = Updater.set, z = updateChangedFlags.
package O0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object b_2 {
    @JvmStatic fun <T, V> w(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
    @JvmStatic fun z(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
}
