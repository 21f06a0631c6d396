// Shrunk member names that app.adapters calls on served classes (the file there cannot gain imports).
package app.adapters

import io.sentry.ILogger
import io.sentry.SentryLevel

fun ILogger.k(level: SentryLevel, message: String) = log(level, message)
