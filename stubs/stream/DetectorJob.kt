// Stands in for the camera plugin's per-frame job: once the frame's data is packed, the frame goes back to the camera.
package stream

import app.vision.CameraFrame
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// `completion` is the continuation slot of the compiled coroutine block; callers pass null.
class DetectorJob(
    private val detector: Detector,
    private val frame: CameraFrame,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        frame.close()
    }
}
