/*
 * Completes a future with whether the Dart side answered a callback with true; an error or a missing
 * handler counts as false.
 */
package app.download

import java.util.concurrent.CompletableFuture

class FutureCallback(private val completer: CompletableFuture<Boolean>) : MethodResultCallback {
    override fun success(result: Any?) {
        completer.complete(result == true)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        completer.complete(false)
    }

    override fun notImplemented() {
        completer.complete(false)
    }
}
