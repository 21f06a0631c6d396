/*
 * Dispatches a CheckType to the matching method of the view model's checks provider: the health,
 * deeplink or push check, or opening settings. Any other type does nothing.
 */
package app.overlay2

import app.model.CheckType

/**
 * Runs a diagnostic check.
 */
class DiagnosticsRunner(
    private val viewModel: OverlayViewModel,
    private val checkType: CheckType,
) {
    suspend fun run() {
        val provider = viewModel.checks()
        when (checkType) {
            CheckType.HEALTH_CHECK -> provider.runHealthCheck()
            CheckType.DEEPLINK_CHECK -> provider.runDeeplinkCheck()
            CheckType.PUSH_CHECK -> provider.runPushCheck()
            CheckType.OPEN_SETTINGS -> provider.openSettings()
            else -> Unit
        }
    }
}
