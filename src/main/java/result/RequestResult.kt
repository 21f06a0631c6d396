/*
 * The outcome of one request: the parsed response, or the error that ended it.
 */
package result

sealed class RequestResult<out T>

class RequestSuccess<out T>(val value: T) : RequestResult<T>()

class RequestFailure(val error: Throwable) : RequestResult<Nothing>()
