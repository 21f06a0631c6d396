/*
 * Submits the session through CaptureApi under the request's key, then turns the result into a
 * dialog state. Success gives a SuccessDialog with the session name. Failure gives an ErrorDialog
 * with a close callback and a CallbackTask bound to the same session. Any other result leaves the
 * dialog state as it is.
 */
package app.overlay2

import app.api.ApiCall
import app.api.ApiError
import app.api.CaptureApi
import app.callbacks.CallbackTask
import app.core.Failure
import app.core.Success
import app.http.HttpStatus
import app.model.ErrorDialog
import app.model.ErrorKind
import app.model.SuccessDialog
import app.session.Session

/**
 * Submits the request and shows a success or error dialog for the result.
 */
class ResultRouter(
    private val viewModel: OverlayViewModel,
    private val request: io.sentry.config.a_2,
    private val config: Session,
) {
    suspend fun route() {
        val manager = viewModel.captureApi.value as CaptureApi
        // The request must be a KeyedScreen, or the cast throws before anything is submitted.
        val method = (request as KeyedScreen).key
        val result = manager.submit(method, config)

        when (result) {
            is Success -> {
                viewModel.dialogState.value = DialogShown(
                    SuccessDialog(
                        config.name,
                        ActionCallback(viewModel, 0),
                    ),
                )
            }
            is Failure -> {
                val failure = result.error as ApiError
                val failMessage = failure.status
                // The error is marked INVALID_TOKEN only for an HTTP 400 from the pre-upload URL
                // call or the save-capture call. For example, a 400 from another call, or a 500
                // from either of these, gives a null kind.
                val isInvalidToken = failMessage is HttpStatus
                        && failMessage.code == 400
                        && (failure.call == ApiCall.GET_IMAGE_PRE_UPLOAD_URL
                        || failure.call == ApiCall.SAVE_SCREEN_CAPTURE)

                viewModel.dialogState.value = DialogShown(
                    ErrorDialog(
                        ActionCallback(viewModel, 1),
                        CallbackTask(
                            23,
                            viewModel,
                            config,
                        ),
                        if (isInvalidToken) ErrorKind.INVALID_TOKEN else null,
                    ),
                )
            }
            else -> Unit
        }
    }
}
