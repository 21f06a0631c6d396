// Stands in for the camera plugin's generated error wrapper: an error as [text, class name, cause and stack trace].
package pigeon

import android.util.Log

object ErrorWrapper {
    @JvmStatic
    fun wrapError(error: Throwable): MutableList<Any?> =
        mutableListOf(error.toString(), error.javaClass.simpleName, "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
}
