// Stands in for Compose's Recomposer, as far as its snapshot apply observer uses it: b the state lock, t the state, g the changed
// objects not yet recomposed, u() derives the state and hands out the waiting work continuation once there is work.
package O0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

class A0_2 {
    @JvmField val b = Any()
    @JvmField val t = MutableStateFlow(Recomposer.State.Inactive)
    @JvmField val g = MutableScatterSet<Any?>()

    /** The runner's continuation while it waits for work. */
    @JvmField var workContinuation: Oj.h_2<Unit>? = null

    fun u(): Oj.h_2<Unit>? {
        if (t.value <= Recomposer.State.ShuttingDown) {
            g.clear()
            workContinuation = null
            return null
        }
        // A running recomposer (Idle or above) has work while changes wait; an inactive one stays as it is.
        if (t.value >= Recomposer.State.Idle) t.value = if (g.isNotEmpty()) Recomposer.State.PendingWork else Recomposer.State.Idle
        return if (t.value == Recomposer.State.PendingWork) workContinuation.also { workContinuation = null } else null
    }
}
