/*
 * Asks the view model's checks provider whether consentKey is granted. When it is not, a collapsed
 * or expanded panel becomes Expanded with the given screen, and any other panel state is
 * untouched.
 */
package app.overlay2

/**
 * Checks the given key and, if it is not granted, expands the panel with the given screen.
 */
class ConsentCheck(
    private val viewModel: OverlayViewModel,
    private val consentKey: String,
    private val config: io.sentry.config.a_2,
) {
    suspend fun check() {
        val provider = viewModel.checks()
        val allowed = provider.isGranted(consentKey)
        if (!allowed) {
            val current = viewModel.panelState.value
            when (current) {
                is Collapsed -> viewModel.updatePanel(Expanded(config))
                is Expanded -> viewModel.updatePanel(Expanded(config))
                else -> Unit
            }
        }
    }
}
