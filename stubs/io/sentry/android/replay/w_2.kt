// Shrunk name of Sentry's screenshot recorder config: a/b recording width/height, c/d scale factors, e frame rate, f bit rate.
package io.sentry.android.replay

data class w_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Int, @JvmField val f: Int)
