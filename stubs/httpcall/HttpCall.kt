// A future over a Retrofit call: CancelableCallFuture cancels its call when cancelled.
package httpcall

import java.util.concurrent.CompletableFuture

class CancelableCallFuture(private val call: retrofit2.Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
