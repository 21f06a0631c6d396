/*
 * Collects panel states into a CollectorTask bound to the injector. Because it returns Nothing, it
 * ends only through cancellation or an exception.
 */
package app.overlay2

import app.functions.CollectorTask

/**
 * Collects panel state transitions from the view model.
 */
class StateObserver(
    private val viewModel: OverlayViewModel,
    private val collector: ComposeOverlayInjector,
) {
    suspend fun observe(): Nothing {
        viewModel.panelState.collect(CollectorTask(collector, 9))
    }
}
