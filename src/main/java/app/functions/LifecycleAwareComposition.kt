/*
 * A composition that follows a lifecycle (ActionLambda tag 6 sets its content): the content waits until the lifecycle
 * is created, and destroying the lifecycle disposes the composition.
 */
package app.functions

import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleAwareComposition(@JvmField val original: Composition) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lifecycle: Lifecycle? = null
    @JvmField var lastContent: W0.c_2? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
            lifecycle?.removeObserver(this)
            original.dispose()
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            val content = lastContent ?: return
            original.j(W0.c_2(CompositionContentLambda(this, content, 1), -2000640158, true))
        }
    }
}
