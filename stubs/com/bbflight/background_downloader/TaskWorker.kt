// Stand-in for the background downloader plugin's task worker (library internals): its resumable
// steps keep their arguments in their continuation, give way once, and return what they were resumed with.
package com.bbflight.background_downloader

import app.download.TaskWorkerContinuation
import app.download.TaskWorkerRetryContinuation
import app.download.step
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.yield

/**
 * A matching continuation with a negative label is reused, sign bit cleared; any other is wrapped
 * anew, and only label 0 stores the arguments.
 */
open class TaskWorker {

    fun r(progress: Double, timeMillis: Long, taskWorker: TaskWorker?, continuation: pi.c_2): Any? {
        val c = if (continuation is TaskWorkerRetryContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
        else TaskWorkerRetryContinuation(this, continuation)
        if (c.label == 0) {
            c.progress = progress; c.timeMillis = timeMillis; c.taskWorker = taskWorker; c.label = 1
            c.result = step(c) { yield() }.also { if (it === COROUTINE_SUSPENDED) return it }
        }
        sc.n.t(c.result)
        return c.result
    }

    companion object {
        @JvmStatic
        fun h(worker: TaskWorker, continuation: pi.c_2): Any? {
            val c = if (continuation is TaskWorkerContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else TaskWorkerContinuation(worker, continuation)
            if (c.label == 0) {
                c.label = 1
                c.result = step(c) { yield() }.also { if (it === COROUTINE_SUSPENDED) return it }
            }
            sc.n.t(c.result)
            return c.result
        }
    }
}
