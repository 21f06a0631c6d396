// Shrunk name of Sentry's SentryId.
package io.sentry.protocol

typealias t_2 = SentryId
