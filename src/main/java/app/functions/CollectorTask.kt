/*
 * A flow collector by kind. Kind 9 takes the overlay's panel states: the injector's back callback is enabled only
 * while the panel is expanded, so back collapses it and otherwise goes to the activity.
 */
package app.functions

import app.overlay2.ComposeOverlayInjector
import app.overlay2.Expanded
import kotlinx.coroutines.flow.FlowCollector

class CollectorTask(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> (target as ComposeOverlayInjector).backPressCallback.isEnabled = value is Expanded
        }
    }
}
