/*
 * A deferred callback by kind. Kind 23 (an error dialog's "try again"): closes the dialog and opens the capture
 * dialog again on the session's capture.
 */
package app.callbacks

import app.overlay2.NoDialog
import app.overlay2.OpenRecordingRequest
import app.overlay2.OverlayViewModel
import app.session.Session

class CallbackTask(private val kind: Int, private val target: Any?, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> {
                val vm = target as OverlayViewModel
                vm.dialogState.value = NoDialog
                (arg as Session).capture?.let { vm.recordingRequest.value = OpenRecordingRequest(it) }
            }
        }
    }
}
