// Stands in for the time-sync library's NTP service: state a, last sync request b, cache e, least wait between syncs i, cache lifetime j; b() records a sync request (no NTP).
package Je

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class SntpService(@JvmField val e: ResponseCache, @JvmField val i: Long, @JvmField val j: Long) {
    @JvmField val a = AtomicReference(c_2.IDLE)
    @JvmField val b = AtomicLong(0L)

    fun a() = check(a.get() != c_2.STOPPED) { "Service already shutdown" }

    fun b() = b.set(SystemClock.elapsedRealtime())
}

/** The cache of the last sync: b holds its preferences, c the device clock. */
class ResponseCache(@JvmField val b: A.e_2, @JvmField val c: io.sentry.hints.i_2)
