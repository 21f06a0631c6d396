// Stands in for the camera library's capture request processor: the current request and its outcomes.
package capture

import androidx.camera.core.ImageProxy
import pipeline.CaptureErrorInfo

interface CaptureHandler {
    val currentRequest: Any?
    fun onImageCaptured(image: ImageProxy)
    fun onCaptureError(error: CaptureErrorInfo)
}
