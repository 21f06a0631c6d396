// Stand-in for the Compose runtime's SnapshotStateObserver (its state is private there): g the lock of the scope maps,
// c true while notifications are sent, f the scope maps, e the applied change sets not yet drained; a drains them.
package Y0

import androidx.compose.runtime.collection.mutableVectorOf

class v_2 {
    @JvmField val g = Any()
    @JvmField var c = false
    @JvmField val f = mutableVectorOf<u_2>()
    @JvmField val e = ArrayDeque<Set<Any>>()

    companion object {
        /** drainChanges: records the pending change sets in every scope map; true when a scope became invalid. */
        @JvmStatic
        fun a(observer: v_2): Boolean = synchronized(observer.g) {
            var any = false
            while (true) {
                val changed = observer.e.removeFirstOrNull() ?: break
                observer.f.forEach { any = it.b(changed) or any }
            }
            any
        }
    }
}
