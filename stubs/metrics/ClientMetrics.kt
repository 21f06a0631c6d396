// Stands in for the transport library's client metrics: drop reasons, per-source dropped counts, the
// time window and the report.
package metrics

enum class DropReason(val number: Int) {
    REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1);

    companion object {
        fun forNumber(number: Int) = entries.firstOrNull { it.number == number } ?: REASON_UNKNOWN
    }
}

data class DroppedCount(val reason: DropReason, val count: Long)

data class SourceMetrics(val logSource: String, val dropped: List<DroppedCount>)

data class TimeWindow(val startMs: Long, val endMs: Long)

data class ClientMetricsReport(
    val timeWindow: TimeWindow?, val entries: List<SourceMetrics>, val globalState: Any?, val namespace: String
)
