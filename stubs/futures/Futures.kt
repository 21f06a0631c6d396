// Stands in for the concurrent-futures callback adapter: the completer that settles a future and the
// resolver that is handed one and returns the future's label.
package futures

import com.google.common.util.concurrent.SettableFuture

class FutureCompleter {
    val future: SettableFuture<Any?> = SettableFuture.create()

    fun set(value: Any?) = future.set(value)

    fun setException(error: Throwable) = future.setException(error)
}

fun interface FutureResolver {
    fun completeFuture(completer: FutureCompleter): Any?
}
