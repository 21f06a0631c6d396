/*
 * Loads the store under OverlayKey, then asks the SessionProvider for its current session. A
 * non-null session is published through the SessionHolder, and a null one dismisses the overlay.
 */
package app.overlay2

import app.api.SessionProvider
import app.debugger2.SessionHolder
import app.keys.OverlayKey
import app.store.StoreLoader

/**
 * Loads the store and publishes the current session, or dismisses the overlay when there is none.
 */
class StateLoadCollector(
    private val viewModel: OverlayViewModel,
    private val stateHolder: SessionHolder,
) {
    suspend fun collect() {
        // Each cast throws if the view model holds null or another type, so nothing is loaded or
        // published in that case.
        val loader = viewModel.storeLoader.value as StoreLoader
        loader.load(OverlayKey, false, false)

        val provider = viewModel.sessionProvider.value as SessionProvider
        val state = provider.current()
        if (state != null) {
            stateHolder.session.value = state
        } else {
            viewModel.dismiss()
        }
    }
}
