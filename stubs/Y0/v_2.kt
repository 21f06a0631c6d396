// Stand-in for the Compose runtime's SnapshotStateObserver (its state is private there): a runs a notification pass, b
// the applied changes not drained yet (null, a Set or a List of them), f the scope maps (u_2) under lock g, c true
// while a pass runs; v_2.a(observer) drains b into the maps.
package Y0

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.runtime.composeRuntimeError

class v_2(@JvmField val a: (() -> Unit) -> Unit) {
    @JvmField val b = AtomicReference<Any?>(null)
    @JvmField val f = mutableVectorOf<u_2>()
    @JvmField val g = Any()
    @JvmField var c = false

    /** Runs block, recording the state objects it reads for scope; a later change to one hands scope to onChanged. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) {
        val map = synchronized(g) {
            f.firstOrNull { it.a === onChanged } ?: u_2(onChanged as (Any?) -> Unit).also { f.add(it) }
        }
        Snapshot.observe(readObserver = { synchronized(g) { map.record(it, scope) } }, block = block)
    }

    /** Takes the oldest pending set out of b. */
    private fun removeChanges(): Set<*>? {
        while (true) {
            val old = b.get() ?: return null
            val (first, rest) = when (old) {
                is Set<*> -> old to null
                is List<*> -> old[0] as Set<*> to if (old.size == 2) old[1] else if (old.size > 2) old.subList(1, old.size) else null
                else -> composeRuntimeError("Unexpected notification")
            }
            if (b.compareAndSet(old, rest)) return first
        }
    }

    companion object {
        /** drainChanges: records the pending changes in every scope map; true when one invalidated a scope. */
        @JvmStatic fun a(observer: v_2): Boolean {
            var invalidated = false
            while (true) {
                val changes = observer.removeChanges() ?: return invalidated
                synchronized(observer.g) { observer.f.forEach { invalidated = it.recordInvalidation(changes) || invalidated } }
            }
        }
    }
}
