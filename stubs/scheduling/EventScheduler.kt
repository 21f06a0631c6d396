// Stands in for the transport library's default scheduler: its backends by name, the guard that persists events (the event store) and its logger.
package scheduling

import java.util.logging.Logger
import uploader.HttpBackend

class EventScheduler(val backendRegistry: Map<String, HttpBackend>, val guard: Any) {
    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
