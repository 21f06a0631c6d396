// Shrunk name of posthog's file and error helpers: i(file) checks a file exists, g(file) deletes it (both log a SecurityException), y(error) tells a network failure.
package me

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

object c_2 {
    @JvmStatic
    fun i(file: File, config: xg.b_2): Boolean = try {
        file.exists()
    } catch (e: SecurityException) {
        config.t.log("Reading $file failed: $e.")
        false
    }

    @JvmStatic
    fun g(file: File, config: xg.b_2) {
        try {
            file.delete()
        } catch (e: SecurityException) {
            config.t.log("Deleting $file failed: $e.")
        }
    }

    @JvmStatic
    fun y(error: IOException): Boolean =
        error is UnknownHostException || error is SocketException || error is InterruptedIOException
}
