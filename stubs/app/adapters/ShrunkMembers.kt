// Shrunk member names that app.adapters calls on served classes (the file there cannot gain imports).
package app.adapters

import io.sentry.ILogger
import io.sentry.SentryLevel

fun ILogger.k(level: SentryLevel, message: String) = log(level, message)

// PointerInputChange (t1.q_2): f previous uptime, g previous position (packed), h previous pressed
val androidx.compose.ui.input.pointer.PointerInputChange.f get() = previousUptimeMillis
val androidx.compose.ui.input.pointer.PointerInputChange.g get() = previousPosition.packedValue
val androidx.compose.ui.input.pointer.PointerInputChange.h get() = previousPressed

fun <T> kotlinx.coroutines.CancellableContinuation<T>.n(cause: Throwable?) = cancel(cause)
