// Stands in for the transport library's multi-kind event store query; kind 16 loads the transport
// contexts that have stored events.
package queries

import android.database.sqlite.SQLiteDatabase
import eventstore.StoreFunction
import transport.TransportContext

class QueryFunction(private val kind: Int) : StoreFunction {
    override fun applyTo(input: Any?): Any? {
        check(kind == 16) { "no query of kind $kind" }
        val contexts = ArrayList<TransportContext>()
        (input as SQLiteDatabase).rawQuery("SELECT DISTINCT transport_name FROM events", null).use {
            while (it.moveToNext()) contexts += TransportContext(it.getString(0))
        }
        return contexts
    }
}
