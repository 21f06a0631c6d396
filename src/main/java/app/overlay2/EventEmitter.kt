/*
 * Emits the action on the view model's actions flow first, then hands it to the ActionHandler on
 * the IO dispatcher, so collectors see the action before it is performed.
 */
package app.overlay2

import app.model.OverlayAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits an action and then performs it on the IO dispatcher.
 */
class EventEmitter(
    private val viewModel: OverlayViewModel,
    private val action: OverlayAction,
) {
    suspend fun emit() {
        viewModel.actions.emit(action)

        val handler = viewModel.actionHandler.value as ActionHandler
        withContext(Dispatchers.IO) {
            handler.performAction(action)
        }
    }
}
