// Stands in for the media library's source event dispatcher (the window its events belong to), its listener and the media period id.
package media

import playback.MediaLoadData

class EventDispatcher(val windowIndex: Int)

fun interface MediaEventListener {
    fun onEvent(windowIndex: Int, mediaPeriodId: MediaPeriodId, mediaLoadData: MediaLoadData)
}

class MediaPeriodId
