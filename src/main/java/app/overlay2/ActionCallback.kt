/*
 * Maps an integer type to one state change when invoked: clearing the dialog, dismissing the
 * overlay, toggling the panel, or cancelling the capture job for any unlisted code.
 */
package app.overlay2

/**
 * Universal action callback for various state transitions.
 * Uses type code to differentiate behavior.
 */
class ActionCallback(
    private val viewModel: OverlayViewModel,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0, 1 -> viewModel.dialogState.value = NoDialog
            2, 3, 4, 6 -> viewModel.dismiss()
            5 -> {
                val flow = viewModel.panelState
                // Toggling keeps the same screen, and any other panel state is left unchanged.
                when (val current = flow.value) {
                    is Collapsed -> flow.value = Expanded(current.screen)
                    is Expanded -> flow.value = Collapsed(current.screen)
                    else -> Unit
                }
            }
            else -> viewModel.captureJob.cancel(null)
        }
    }
}
