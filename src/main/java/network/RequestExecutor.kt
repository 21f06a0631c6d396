/*
 * Runs one request and turns its outcome into a RequestResult: a thrown exception (an HTTP error
 * status, a refused connection, an unreadable body) becomes a RequestFailure.
 */
package network

import kotlinx.coroutines.CancellationException
import result.RequestFailure
import result.RequestResult
import result.RequestSuccess

object RequestExecutor {

    suspend fun <T> execute(request: suspend () -> T): RequestResult<T> =
        try {
            RequestSuccess(request())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RequestFailure(e)
        }
}
