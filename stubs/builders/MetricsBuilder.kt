// Stands in for the transport library's shrunk multi-kind message builder; kind 8 builds client metrics.
package builders

import metrics.ClientMetricsReport
import metrics.SourceMetrics
import metrics.TimeWindow

class MetricsBuilder(val kind: Int, val frozen: Boolean) {
    var timeWindow: TimeWindow? = null
    var entries: MutableList<SourceMetrics> = ArrayList()
    var globalState: Any? = null
    var namespace = ""

    fun build() = ClientMetricsReport(timeWindow, entries.toList(), globalState, namespace)
}
