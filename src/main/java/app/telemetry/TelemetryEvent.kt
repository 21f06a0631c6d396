/*
 * Telemetry the SDK reports about itself: errors (message, kind, error), debug messages, configuration, metrics and
 * API usage.
 */
package app.telemetry

sealed class TelemetryEvent

class TelemetryErrorEvent(val message: String, val error: Throwable? = null, val kind: String? = null) : TelemetryEvent()

class TelemetryDebugEvent(val message: String) : TelemetryEvent()

class TelemetryConfigurationEvent(val settings: Map<String, Any?>) : TelemetryEvent()

class TelemetryMetricEvent(val name: String, val value: Number) : TelemetryEvent()

class TelemetryApiUsageEvent(val api: String) : TelemetryEvent()
