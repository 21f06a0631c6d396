// Stands in for the transport library's logger.
package translog

import android.util.Log

object TransportLog {
    fun getTag(name: String) = "TRuntime.$name"

    fun logError(name: String, message: String, error: Throwable) {
        Log.e(getTag(name), message, error)
    }

    /**
     * This stub always formats and logs, while the transport library first checks Log.isLoggable.
     */
    fun logDebug(name: String, format: String, arg: Any?) {
        Log.d(getTag(name), String.format(format, arg))
    }
}
