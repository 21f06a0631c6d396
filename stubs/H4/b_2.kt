// Shrunk lambda class of lifecycle observers; kind 4 writes each event into its state.
package H4

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class b_2(private val state: MutableState<*>, private val kind: Int) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(kind == 4) { "observer kind $kind" }
        (state as MutableState<Any?>).value = event
    }
}
