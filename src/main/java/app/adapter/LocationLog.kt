// The location pieces' log: info and error lines under a tag.
package app.adapter

import android.util.Log

object LocationLog {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
