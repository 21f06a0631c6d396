// Shrunk name of runtime helpers: w = Updater.set, a = CompositionLocalProvider(value, content), l = collectAsState of a flow.
package O0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object b_2 {
    @JvmStatic fun <T, V> w(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
    /**
     * Unlike compiled Compose calls, a and l ignore changed, so nothing is skipped as
     * known-unchanged.
     */
    @JvmStatic fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        W0.compose(composer) { androidx.compose.runtime.CompositionLocalProvider(value) { W0.lambda<@androidx.compose.runtime.Composable () -> Unit>(content)() } }
    @JvmStatic fun <T> l(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer, changed: Int): androidx.compose.runtime.State<T> =
        W0.compose(composer) { androidx.compose.runtime.produceState(flow.value, flow) { flow.collect { value = it } } }
}
