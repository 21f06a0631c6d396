// Small replacement of Sentry's session-replay integration: k checks whether recording may go on and pauses it while the device is offline.
package io.sentry.android.replay

import io.sentry.IConnectionStatusProvider.ConnectionStatus
import io.sentry.SentryOptions

class ReplayIntegration(private val options: SentryOptions) {
    var paused = false
        private set

    companion object {
        @JvmStatic fun k(integration: ReplayIntegration) {
            if (integration.options.connectionStatusProvider.connectionStatus == ConnectionStatus.DISCONNECTED) integration.paused = true
        }
    }
}
