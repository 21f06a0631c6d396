// Shrunk lambda class of effect results; kind 13 removes an observer from a lifecycle on dispose.
package A1

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class r0_2(private val kind: Int, private val lifecycle: Lifecycle, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        check(kind == 13) { "effect kind $kind" }
        lifecycle.removeObserver(observer)
    }
}
