// Shrunk name of the posthog event queue: a the config, f the events waiting, o set while a flush is scheduled, j the failed flushes in a row; a() sends one batch, b(retry) sets the back-off.
package Dg

import app.functions.TaskRunner
import com.posthog.PostHogEvent
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import com.posthog.internal.PostHogApiEndpoint

class u_2(
    @JvmField val a: xg.b_2,
    private val api: Api,
    private val endpoint: PostHogApiEndpoint = PostHogApiEndpoint.BATCH,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) {
    @JvmField val o = AtomicBoolean(false)
    @JvmField val f: MutableList<PostHogEvent> = Collections.synchronizedList(ArrayList())
    @JvmField var j = 0
    var pausedUntil = 0L
        private set

    fun add(event: PostHogEvent) {
        f.add(event)
        if (f.size >= a.j) flush()
    }

    /** Schedules one flush run unless one is scheduled already or the back-off lasts. */
    fun flush() {
        if (System.currentTimeMillis() < pausedUntil || !o.compareAndSet(false, true)) return
        executor.execute(TaskRunner(this, 11))
    }

    /** Sends the oldest batch; it leaves f once sent, or once refused with status 400 or above. */
    fun a() {
        val batch = synchronized(f) { f.take(a.j) }
        var drop = false
        try {
            api.n(batch, endpoint)
            drop = true
        } catch (e: j_2) {
            drop = e.a >= 400
            throw e
        } finally {
            if (drop) synchronized(f) { f.subList(0, batch.size).clear() }
        }
    }

    fun b(retry: Boolean) {
        pausedUntil = if (retry) System.currentTimeMillis() + RETRY_DELAY_MS * minOf(j, 5) else 0L
    }

    private companion object {
        const val RETRY_DELAY_MS = 5_000L
    }
}
