// Stand-in for the Compose runtime's Recomposer (its state lock, state, close cause and invalidations are private
// there): b the lock, t the state, d the close cause, g the changed objects not yet recomposed, u() derives the state
// under b.
package O0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.BroadcastFrameClock
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation

class A0_2 {
    @JvmField val b = Any()
    @JvmField val t = MutableStateFlow(Recomposer.State.Inactive)
    @JvmField var d: Throwable? = null
    @JvmField val g = MutableScatterSet<Any?>()

    /** The run loop's continuation while it waits for work. */
    @JvmField var workContinuation: CancellableContinuation<Unit>? = null

    /** The frame clock; a first awaiter runs the awaiter callback (MultiCaseLambda kind 7). */
    val frameClock = BroadcastFrameClock { app.support.factories.MultiCaseLambda<Unit>(this, 7).invoke() }

    /** Shutting down drops the changes and cancels the waiting run loop; a running recomposer (Idle or above) has work
     *  while changes or frame awaiters wait, and then hands out the waiting continuation once; an inactive one stays. */
    fun u(): CancellableContinuation<Unit>? {
        if (t.value <= Recomposer.State.ShuttingDown) {
            g.clear()
            workContinuation?.cancel(d)
            workContinuation = null
            return null
        }
        if (t.value < Recomposer.State.Idle) return null
        t.value = if (g.isNotEmpty() || frameClock.hasAwaiters) Recomposer.State.PendingWork else Recomposer.State.Idle
        return if (t.value == Recomposer.State.PendingWork) workContinuation.also { workContinuation = null } else null
    }
}
