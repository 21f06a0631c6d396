// Shrunk name of Sentry's envelope sender: sends the envelopes of a directory through the scopes (plain stand-in).
package io.sentry

class y_2(
    @JvmField val a: g1_2,
    @JvmField val b: Any?,
    @JvmField val c: ILogger,
    @JvmField val d: Long,
    @JvmField val e: Int,
)
