/*
 * A telemetry event as it is logged: its level, message and the label of its throwable.
 */
package app.diagnostics

data class TelemetryEventId(val logLevel: TelemetryType, val message: String, val throwable: String?)

enum class TelemetryType { ERROR, DEBUG, CONFIGURATION, METRIC, API_USAGE }
