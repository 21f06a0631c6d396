// Readable names of Compose runtime helpers (joined to O0.b_2).
package runtime

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) = O0.b_2.w(composer, value, block)
}

object RuntimeFunctions {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = O0.b_2.w(composer, value, block)
    /**
     * Gives MutableState<Any?> whatever T is, where Compose's mutableStateOf gives
     * MutableState<T>.
     */
    @JvmStatic fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf<Any?>(value)
    @JvmStatic fun <T> rememberUpdatedState(value: T, composer: Composer) = W0.compose(composer) { androidx.compose.runtime.rememberUpdatedState(value) }
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, effect: effects.MeasureEffect) =
        W0.compose(composer) { androidx.compose.runtime.LaunchedEffect(key) { effect.run() } }
}
