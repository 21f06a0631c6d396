/*
 * A task posted to a looper, by kind. Kind 9: the overlay injector attaches the overlay for the view model.
 */
package app.runnables

import app.overlay2.ComposeOverlayInjector
import app.overlay2.OverlayViewModel

class PostedTask(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as ComposeOverlayInjector).attachComposeView(arg as OverlayViewModel)
        }
    }
}
