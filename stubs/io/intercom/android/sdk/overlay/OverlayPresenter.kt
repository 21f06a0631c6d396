// Stands in for the messenger SDK's overlay presenter (draws nothing): b(presenter, config) applies a config.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.identity.AppConfig

class OverlayPresenter {
    var config: AppConfig? = null

    companion object {
        @JvmStatic
        fun b(presenter: OverlayPresenter, config: AppConfig) {
            presenter.config = config
        }
    }
}
