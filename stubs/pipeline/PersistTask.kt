// Stands in for the transport scheduler's critical-section task; kind 5 stores an event for its transport context in the events table.
package pipeline

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import eventstore.StoreFunction
import scheduling.EventScheduler
import transport.EventContext
import transport.EventRecord

class PersistTask(
    private val scheduler: EventScheduler,
    private val context: EventContext,
    private val record: EventRecord,
    private val kind: Int,
) : StoreFunction {
    override fun applyTo(input: Any?): Any? {
        check(kind == 5) { "no critical section of kind $kind" }
        return (input as SQLiteDatabase).insertOrThrow("events", null, ContentValues().apply {
            put("transport_name", context.backendName)
            put("timestamp_ms", record.eventMillis)
        })
    }
}
