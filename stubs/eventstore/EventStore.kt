// Stands in for the transport library's SQLite event store: its tables (events, dropped-event counters,
// global state), clock and config, transactions, cursor helper and dropped-event counting.
package eventstore

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import metrics.DropReason

class EventStore(context: Context, val clock: Clock, val config: EventStoreConfig) {
    private val helper = object : SQLiteOpenHelper(context, null, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, " +
                    "events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.getTime()))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Runs [function] on the database in a transaction, committed only when it returns. */
    fun inTransaction(function: StoreFunction): Any? {
        val database = getDatabase()
        database.beginTransaction()
        try {
            return function.applyTo(database).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /** Adds [count] to the dropped-event counter of [transportName] and [reason]. */
    fun recordDroppedEvent(count: Int, reason: DropReason, transportName: String) {
        val database = getDatabase()
        val update = database.compileStatement("UPDATE log_event_dropped SET events_dropped_count = " +
                "events_dropped_count + ? WHERE log_source = ? AND reason = ?")
        update.bindLong(1, count.toLong())
        update.bindString(2, transportName)
        update.bindLong(3, reason.number.toLong())
        if (update.executeUpdateDelete() == 0) {
            database.insertOrThrow("log_event_dropped", null, ContentValues().apply {
                put("log_source", transportName)
                put("reason", reason.number)
                put("events_dropped_count", count)
            })
        }
    }

    companion object {
        /** Applies [function] to [cursor] and closes the cursor whatever happens. */
        fun tryWithCursor(cursor: Cursor, function: StoreFunction): Any? = cursor.use { function.applyTo(it) }
    }

    /** The store as the scheduler's synchronization guard: [section] runs in a transaction. */
    fun runCriticalSection(section: StoreFunction): Any? = inTransaction(section)
}

fun interface Clock {
    fun getTime(): Long
}

class EventStoreConfig(val maxEventAge: Long)

fun interface StoreFunction {
    fun applyTo(input: Any?): Any?
}
