// Stands in for the camera library's capture callback relay: hands each completed, progressed or failed capture to the wrapped callback on its executor.
package capture

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import app.dispatch.TaskRunnable
import java.util.concurrent.Executor

class CaptureCallbackRelay(private val executor: Executor, val callback: CameraCaptureSession.CaptureCallback) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) =
        executor.execute(TaskRunnable(this, session, request, result, 15))

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
        executor.execute(TaskRunnable(this, session, request, partialResult, 16))

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) =
        executor.execute(TaskRunnable(this, session, request, failure, 17))
}
