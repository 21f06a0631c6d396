// Stands in for an observed scope map of Compose's SnapshotStateObserver: a the onChanged callback, g the scopes invalidated and
// not yet notified; the state objects each scope read.
package Y0

import androidx.collection.MutableScatterSet

class u_2(@JvmField val a: (Any?) -> Unit) {
    @JvmField val g = MutableScatterSet<Any?>()
    private val readers = HashMap<Any, MutableSet<Any?>>()

    fun record(value: Any, scope: Any?) {
        readers.getOrPut(value) { LinkedHashSet() } += scope
    }

    /** Adds the scopes that read one of changes to g; true when there was one. */
    fun recordInvalidation(changes: Set<*>): Boolean {
        var invalidated = false
        for (change in changes) readers[change ?: continue]?.let { g.addAll(it); invalidated = true }
        return invalidated
    }
}
