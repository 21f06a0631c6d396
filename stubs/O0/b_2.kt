// Shrunk name of runtime helpers: w = Updater.set, z = updateChangedFlags, s = mutableStateOf, p = derivedStateOf.
package O0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object b_2 {
    @JvmStatic fun <T, V> w(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
    @JvmStatic fun z(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun <T> s(value: T) = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun <T> p(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
}
