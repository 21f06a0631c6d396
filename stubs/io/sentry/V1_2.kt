// Shrunk name of Sentry's options.
package io.sentry

typealias V1_2 = SentryOptions
