// Shrunk name of a fetcher whose result settles a future.
package io.sentry.internal.debugmeta

fun interface c_2 {
    fun fetch(): Any?
}
