// Shrunk name of Sentry's envelope sender, joined to the served io.sentry.EnvelopeSender.
package io.sentry

typealias y_2 = EnvelopeSender
