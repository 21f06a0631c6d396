// Stands in for a plugin's logger: errors go to the Android log.
package diagnostics

import android.util.Log

class ErrorLogger {
    fun error(message: String, throwable: Throwable) = Log.e("ErrorLogger", message, throwable)
}
