/*
 * Names ActionTask's kinds work on: a view's pool-release listener (kind 0), the platform service that takes a
 * chosen text (kinds 1, 3, 4), the launcher that opens a link's URI (kind 2), a job's completion handler (kind 9),
 * and the parts of the overlay injector its teardown (kind 27) reaches: the session with its job, the current
 * activity, the view model whose scope it cancels, the host with the application context, and the tracked roots.
 */
package app.functions

import android.app.Activity
import android.content.Context
import app.core.Analytics
import app.overlay2.ComposeOverlayInjector
import app.overlay2.OverlayViewModel
import kotlinx.coroutines.Job

fun interface PoolReleaseListener {
    fun onRelease()
}

fun interface PlatformService {
    fun onText(text: String)
}

class UriLauncher(val context: Context)

fun Job.onCompletion(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

val ComposeOverlayInjector.session get() = sessionStore

val ComposeOverlayInjector.activity: Activity?
    get() = try { currentActivity } catch (e: UninitializedPropertyAccessException) { null }

var ComposeOverlayInjector.lifecycleOwner: OverlayViewModel?
    get() = pendingViewModel
    set(value) { pendingViewModel = value }

val ComposeOverlayInjector.host: Analytics get() = analytics

val ComposeOverlayInjector.tracker get() = sessionStore.roots
