/*
 * The content a lifecycle-aware composition sets; kind 1 composes the latest content given to it.
 */
package app.functions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class CompositionContentLambda(private val composition: LifecycleAwareComposition, private val content: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 1) { "content kind $kind" }
        ((composition.lastContent ?: content) as ComposableLambda).invoke(composer, changed)
    }
}
