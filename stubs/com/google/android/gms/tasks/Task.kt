// Stands in for Play services' Task: a result or error that arrives later, and the listeners that wait for it.
package com.google.android.gms.tasks

class Task<T> {
    private var done = false
    private var result: T? = null
    private var error: Exception? = null
    private val waiting = mutableListOf<() -> Unit>()

    fun addOnSuccessListener(listener: OnSuccessListener<in T>) = whenDone {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener.onSuccess(result as T)
    }

    fun addOnFailureListener(listener: OnFailureListener) = whenDone { error?.let(listener::onFailure) }

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = whenDone { listener.onComplete(this) }

    /** What TaskCompletionSource does for the task's producer. */
    fun setResult(value: T) = finish(value, null)

    fun setException(e: Exception) = finish(null, e)

    private fun finish(value: T?, e: Exception?) {
        check(!done) { "Task is already complete" }
        result = value
        error = e
        done = true
        waiting.forEach { it() }
        waiting.clear()
    }

    private fun whenDone(action: () -> Unit): Task<T> {
        if (done) action() else waiting += action
        return this
    }
}
