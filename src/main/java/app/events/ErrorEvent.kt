/*
 * A monitoring error event read from JSON (message and source required), its enumerated fields (each read from its
 * JSON value; an unknown value throws NoSuchElementException), and the sampling configuration.
 */
package app.events

import app.models.BinaryImage
import app.models.Cause
import app.shared.Meta
import app.shared.Resource
import app.shared.ThreadInfo

/**
 * Only message and source are non-nullable; every other field of the event may be null.
 */
class Error(
    val id: String?, val message: String, val source: ErrorSource, val stack: String?, val causes: List<Cause>?,
    val isCrash: Boolean?, val fingerprint: String?, val type: String?, val category: ErrorCategory?,
    val handling: ErrorHandling?, val handlingStack: String?, val sourceType: ErrorSourceType?, val resource: Resource?,
    val threads: List<ThreadInfo>?, val binaryImages: List<BinaryImage>?, val wasTruncated: Boolean?, val meta: Meta?,
    val timeSinceAppStart: Long?,
)

/**
 * Only sessionSampleRate is required; the two session replay settings may be null.
 */
class Configuration(val sessionSampleRate: Number, val sessionReplaySampleRate: Number?, val startSessionReplayRecordingManually: Boolean?)

enum class ErrorSource(val jsonValue: String) {
    NETWORK("network"), SOURCE("source"), CONSOLE("console"), LOGGER("logger"), AGENT("agent"), WEBVIEW("webview"),
    CUSTOM("custom"), REPORT("report");

    companion object {
        /**
         * Matching is exact and case-sensitive: "network" gives NETWORK, but "Network" finds no
         * entry.
         */
        fun fromJson(value: String) = entries.first { it.jsonValue == value }
    }
}

enum class ErrorCategory(val jsonValue: String) {
    /**
     * These JSON values contain capitals and spaces, so "App Hang" matches APP_HANG while "app
     * hang" or "APP_HANG" does not.
     */
    ANR("ANR"), APP_HANG("App Hang"), EXCEPTION("Exception"), WATCHDOG_TERMINATION("Watchdog Termination");

    companion object {
        fun fromJson(value: String) = entries.first { it.jsonValue == value }
    }
}

enum class ErrorHandling(val jsonValue: String) {
    HANDLED("handled"), UNHANDLED("unhandled");

    companion object {
        fun fromJson(value: String) = entries.first { it.jsonValue == value }
    }
}

enum class ErrorSourceType(val jsonValue: String) {
    /**
     * The JSON value for REACT_NATIVE uses a hyphen, "react-native", not the constant's name.
     */
    ANDROID("android"), BROWSER("browser"), IOS("ios"), REACT_NATIVE("react-native"), FLUTTER("flutter");

    companion object {
        fun fromJson(value: String) = entries.first { it.jsonValue == value }
    }
}
