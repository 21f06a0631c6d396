/*
 * The parts of the overlay that TaskRunnable kind 14 reaches: the injector's queue scope, which runs on the
 * session's job (so the overlay's teardown cancels what runs there), its event bus with the application context,
 * and the view model's overlay state with the settings it was opened with.
 */
package app.dispatch

import app.core.Analytics
import app.overlay2.ComposeOverlayInjector
import app.overlay2.OverlayUiState
import app.overlay2.OverlayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

val ComposeOverlayInjector.queue: CoroutineScope get() = CoroutineScope(sessionStore.job + Dispatchers.Unconfined)

val ComposeOverlayInjector.eventBus: Analytics get() = analytics

val OverlayViewModel.state get() = uiState

val OverlayUiState.config get() = settings
