// Stands in for the location library's logger.
package shared

import android.util.Log

object LocationLog {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
