// Stands in for the media player's load event record: task id, data spec, time and duration of a load.
package loadevents

import java.util.concurrent.atomic.AtomicLong
import upstream.DataSpec

class LoadEventInfo(val loadTaskId: Long, val dataSpec: DataSpec?, val elapsedRealtimeMs: Long, val loadDurationMs: Long) {
    constructor(loadDurationMs: Long) : this(0, null, 0, loadDurationMs)
    constructor(loadTaskId: Long, dataSpec: DataSpec, elapsedRealtimeMs: Long) : this(loadTaskId, dataSpec, elapsedRealtimeMs, 0)

    companion object {
        @JvmField val ID_SOURCE = AtomicLong()

        @JvmStatic
        fun newId() = ID_SOURCE.getAndIncrement()
    }
}
