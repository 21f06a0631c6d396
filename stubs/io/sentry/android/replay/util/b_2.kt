// Shrunk name of Sentry replay's text layout: line metrics, primary horizontal and dominant text colour.
package io.sentry.android.replay.util

interface b_2 {
    fun q(): Int
    fun t(): Int?
    fun c(line: Int, offset: Int): Float
    fun y(line: Int): Int
    fun w(line: Int): Int
    fun b(line: Int): Int
    fun e(line: Int): Int
    fun l(line: Int): Int
}
