// Shrunk name of rememberComposableLambda: b remembers a ComposableLambda under key and updates its block.
package W0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object d_2 {
    @JvmStatic fun b(composer: Composer, key: Int, block: Any): ComposableLambda =
        compose(composer) { rememberComposableLambda(key, true, c_2.scoped(block)) }
    /** e: rememberComposableLambda with the composer last. */
    @JvmStatic fun e(key: Int, block: Any, composer: Composer): ComposableLambda = b(composer, key, block)
}
