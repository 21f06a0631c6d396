// Stands in for Sentry's logger interface; k is the shrunk name of log.
package io.sentry

fun interface ILogger {
    fun log(level: SentryLevel, message: String)

    fun k(level: SentryLevel, message: String) = log(level, message)
}
