// Stands in for the camera pipeline's capture request and capture error records.
package pipeline

import app.vision.CaptureException

class CaptureRequestInfo(val requestId: Int)

class CaptureErrorInfo(val requestId: Int, val error: CaptureException)
