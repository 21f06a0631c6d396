// Readable name of rememberComposableLambda (joined to W0.d_2.b).
package composables

import androidx.compose.runtime.Composer

object Composables {
    @JvmStatic fun lambda(composer: Composer, key: Int, block: Any) = W0.d_2.b(composer, key, block)
}
