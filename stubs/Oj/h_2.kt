// Shrunk name of kotlinx.coroutines' cancellable continuation implementation: n is cancel.
package Oj

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
class h_2<T>(continuation: CancellableContinuation<T>) : CancellableContinuation<T> by continuation {
    fun n(cause: Throwable?): Boolean = cancel(cause)
}
