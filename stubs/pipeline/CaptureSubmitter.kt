// Stands in for the camera pipeline's still-capture submitter and the capture session it submits capture configs to.
package pipeline

import app.vision.CaptureConfig

class CaptureSubmitter(val session: CaptureSession)

fun interface CaptureSession {
    fun submit(config: CaptureConfig, parameters: Map<*, *>)
}
