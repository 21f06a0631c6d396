// Stands in for the camera pipeline's preview submitter (its capture session).
package preview

import pipeline.CaptureSession

class PreviewSubmitter(val session: CaptureSession)
