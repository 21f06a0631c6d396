// Stands in for the transport library's uploader, work initializer and work scheduler.
package upload

import eventstore.EventStore
import transport.TransportContext

class Uploader(val eventStore: EventStore)

class WorkInitializer(val store: EventStore, val scheduler: WorkScheduler)

fun interface WorkScheduler {
    fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean)
}
