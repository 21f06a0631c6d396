// Stands in for an actor: c queues its messages, which a coroutine on the scope consumes one by one; when the scope's job
// completes, ActionLambda tag 23 tells onComplete, closes the queue and fails the messages still in it.
package p5

import app.functions.ActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class m_2(scope: CoroutineScope, onComplete: Any, consume: suspend (Any?) -> Unit) {
    @JvmField val c = Channel<Any?>(Channel.UNLIMITED)

    init {
        @Suppress("UNCHECKED_CAST")
        scope.coroutineContext[Job]?.invokeOnCompletion(ActionLambda(23, onComplete, this) as (Throwable?) -> Unit)
        scope.launch { for (message in c) consume(message) }
    }

    fun offer(message: Any?) = c.trySend(message).getOrThrow()
}
