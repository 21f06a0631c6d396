// Shrunk name of Sentry's event levels.
package io.sentry

typealias F1_2 = SentryLevel
