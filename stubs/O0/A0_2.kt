// Stand-in for the Compose runtime's Recomposer as its frame clock's awaiter callback uses it (its state lock, state,
// close cause and derived state are private to the real one): b the lock, t the state, d the close cause, e the run
// loop's continuation waiting for work, u() derives the state under b.
package O0

import kotlinx.coroutines.flow.MutableStateFlow

open class A0_2 {
    @JvmField val b = Any()
    @JvmField val t = MutableStateFlow(u0_2.Inactive)
    @JvmField var d: Throwable? = null
    @JvmField var e: Oj.g_2<Unit>? = null

    /** Shutting down drops the waiting continuation; else a waiting one is handed out once and work is pending. */
    fun u(): Oj.g_2<Unit>? {
        val waiting = e
        e = null
        if (t.value <= u0_2.ShuttingDown) {
            waiting?.cancel(d)
            return null
        }
        if (waiting != null) t.value = u0_2.PendingWork
        return waiting
    }
}
