// Shrunk name of an actor's undelivered-message handler: a fails the message's acknowledgement with the cause (or a cancellation).
package K2

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.cancellation.CancellationException

object L_2 {
    @JvmField val a: (Any?, Throwable?) -> Unit = { message, cause ->
        (message as CompletableDeferred<*>).completeExceptionally(cause ?: CancellationException("the actor's scope was cancelled"))
    }
}
