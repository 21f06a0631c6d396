// Stands in for the transport library's multi-kind cursor task; kind 8 turns dropped-event rows
// (log_source, reason, count) into the client metrics report.
package processing

import android.database.Cursor
import builders.MetricsBuilder
import eventstore.EventStore
import eventstore.StoreFunction
import metrics.DropReason
import metrics.DroppedCount
import metrics.SourceMetrics
import metrics.TimeWindow

class DeferredTask(
    private val store: EventStore, private val map: HashMap<Any?, Any?>,
    private val builder: MetricsBuilder, private val kind: Int
) : StoreFunction {
    @Suppress("UNCHECKED_CAST")
    override fun applyTo(input: Any?): Any? {
        // Any kind but 8 throws in this stub, unlike the multi-kind task it imitates, which runs a
        // different body for each kind.
        check(kind == 8) { "no cursor task of kind $kind" }
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val dropped = map.getOrPut(cursor.getString(0)) { ArrayList<DroppedCount>() } as MutableList<DroppedCount>
            dropped += DroppedCount(DropReason.forNumber(cursor.getInt(1)), cursor.getLong(2))
        }
        for ((source, dropped) in map) builder.entries += SourceMetrics(source as String, dropped as List<DroppedCount>)
        store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use {
            if (it.moveToFirst()) builder.timeWindow = TimeWindow(it.getLong(0), store.clock.getTime())
        }
        return builder.build()
    }
}
