// Stands in for the monitoring event model of an error event's session.
package model

data class ErrorEventSession(val id: String, val type: ErrorEventSessionType, val hasReplay: Boolean?)

enum class ErrorEventSessionType(val jsonValue: String) {
    USER("user"), SYNTHETICS("synthetics"), CI_TEST("ci_test");

    companion object {
        fun fromJson(value: String) = entries.firstOrNull { it.jsonValue == value } ?: error("Unknown session type $value")
    }
}
