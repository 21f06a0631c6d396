// Shrunk name of the stdlib's coroutine continuation base (ContinuationImpl, internal there): resuming
// runs invokeSuspend and hands its outcome to the completion.
package pi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(private val completion: Continuation<Any?>?) : ni.c_2 {

    @Throws(Exception::class)
    abstract fun invokeSuspend(result: Result<Any?>): Any?

    override val context: CoroutineContext get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result).also { if (it === COROUTINE_SUSPENDED) return }.let { Result.success(it) }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
