// Stand-in for the background downloader plugin's upload worker (library internals): l keeps its
// connection and URL in its continuation, gives way once, and returns what it was resumed with.
package com.bbflight.background_downloader

import app.download.UploadTaskWorkerContinuation
import app.download.step
import java.net.HttpURLConnection
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.yield

class UploadTaskWorker : TaskWorker() {

    fun l(connection: HttpURLConnection?, urlString: String?, continuation: pi.c_2): Any? {
        val c = if (continuation is UploadTaskWorkerContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
        else UploadTaskWorkerContinuation(this, continuation)
        if (c.label == 0) {
            c.connection = connection; c.urlString = urlString; c.uploadTaskWorker = this; c.label = 1
            c.result = step(c) { yield() }.also { if (it === COROUTINE_SUSPENDED) return it }
        }
        sc.n.t(c.result)
        return c.result
    }
}
