// Shrunk name of Sentry's replay type (session or buffer).
package io.sentry

typealias W1_2 = SentryReplayEvent.ReplayType
