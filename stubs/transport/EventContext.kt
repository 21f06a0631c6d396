// The transport library's transport context under the scheduler's name, and the event record it stores.
package transport

typealias EventContext = TransportContext

data class EventRecord(val transportName: String, val eventMillis: Long, val metadata: Map<String, String> = emptyMap())
