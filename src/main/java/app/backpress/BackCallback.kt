/*
 * A back-press callback by kind. Kind 2, the overlay injector's: back collapses the expanded panel (the injector
 * enables it only while the panel is expanded).
 */
package app.backpress

import androidx.activity.OnBackPressedCallback
import app.overlay2.ActionCallback
import app.overlay2.ComposeOverlayInjector

class BackCallback(private val owner: Any, private val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> (owner as ComposeOverlayInjector).pendingViewModel?.let { ActionCallback(it, 5)() }
        }
    }
}
