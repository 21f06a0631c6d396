// Shrunk name of kotlinx.coroutines' BuildersKt: y = launch (defaults mask: bit 0 context, bit 1 start); block is any two-argument suspend body.
package Oj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object C_2 {
    @JvmStatic fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, W0.lambda<suspend CoroutineScope.() -> Unit>(block))
}
