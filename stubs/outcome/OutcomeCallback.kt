// Stands in for the camera library's future callback.
package outcome

interface OutcomeCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable)
}
