// Shrunk name of the runtime's ComposableLambdaImpl: a real ComposableLambda over the block, g = its typed invoke.
package W0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class c_2 private constructor(private val impl: ComposableLambda) : ComposableLambda by impl {
    constructor(block: Any, key: Int, tracked: Boolean) : this(composableLambdaInstance(key, tracked, scoped(block)))

    fun g(p1: Any?, composer: Composer, changed: Int) = impl.invoke(p1, composer, changed)

    /** Blocks of one and two arguments get a lazy item scope under the name the code casts it to. */
    private data class Scoped1(val block: Any) : (Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, c: Composer, changed: Int) = lambda<(Any?, Composer, Int) -> Any?>(block)(item(p1), c, changed)
    }

    private data class Scoped2(val block: Any) : (Any?, Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int) =
            lambda<(Any?, Any?, Composer, Int) -> Any?>(block)(item(p1), p2, c, changed)
    }

    companion object {
        fun scoped(block: Any): Any = when (block) {
            is Function3<*, *, *, *> -> Scoped1(block)
            is Function4<*, *, *, *, *> -> Scoped2(block)
            else -> block
        }

        private fun item(p: Any?) = if (p is LazyItemScope && p !is androidx.compose.foundation.lazy.a_2) androidx.compose.foundation.lazy.a_2(p) else p
    }
}
