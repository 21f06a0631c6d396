// Stands in for Sentry's event levels.
package io.sentry

enum class SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }
