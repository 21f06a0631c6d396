// Stand-in for the background downloader plugin's download worker (library internals): d keeps its
// input in its continuation, gives way once, and returns what it was resumed with.
package com.bbflight.background_downloader

import app.download.DownloadTaskWorkerContinuation
import app.download.step
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.yield

class DownloadTaskWorker : TaskWorker() {

    fun d(input: Any?, continuation: pi.c_2): Any? {
        val c = if (continuation is DownloadTaskWorkerContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
        else DownloadTaskWorkerContinuation(this, continuation)
        if (c.label == 0) {
            c.input = input; c.label = 1
            c.result = step(c) { yield() }.also { if (it === COROUTINE_SUSPENDED) return it }
        }
        sc.n.t(c.result)
        return c.result
    }
}
