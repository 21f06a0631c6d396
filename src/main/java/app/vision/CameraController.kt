/*
 * Starts the camera for a session: keeps the session's settings and tells the listener, on the executor it gave,
 * that the camera runs with them. A capture config names the request template the camera captures with.
 */
package app.vision

import java.util.concurrent.Executor
import session.SessionSettings

class CameraController {
    var settings: SessionSettings? = null
        private set

    fun start(settings: SessionSettings, executor: Executor, listener: CameraListener) {
        this.settings = settings
        executor.execute { listener.onStarted(settings) }
    }
}

fun interface CameraListener {
    fun onStarted(settings: SessionSettings)
}

data class CaptureConfig(val templateType: Int)
