// Shrunk name of the time-sync library's cached response: device time a, elapsed time b and offset c when synced.
package Je

class b_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: io.sentry.hints.i_2)
