// Shrunk names of Retrofit's call and call adapter, joined to retrofit2; CancelableCallFuture cancels its call when cancelled.
package httpcall

import java.util.concurrent.CompletableFuture

typealias Call = retrofit2.Call<Any?>
typealias HttpCall = retrofit2.Call<Any?>
typealias CallAdapter = retrofit2.CallAdapter<Any?, Any>

class CancelableCallFuture(private val call: retrofit2.Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
