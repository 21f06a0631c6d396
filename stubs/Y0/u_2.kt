// Stand-in for the Compose runtime's SnapshotStateObserver.ObservedScopeMap (private there): a the change callback, g
// the scopes invalidated and not yet delivered; the scopes that read each state object.
package Y0

import androidx.collection.MutableScatterSet

class u_2(@JvmField val a: (Any?) -> Unit) {
    @JvmField val g = MutableScatterSet<Any>()
    private val readers = HashMap<Any, MutableSet<Any>>()

    fun record(value: Any, scope: Any) {
        readers.getOrPut(value) { LinkedHashSet() } += scope
    }

    /** Adds the scopes that read one of changes to g; true when there was one. */
    fun recordInvalidation(changes: Set<*>): Boolean {
        var invalidated = false
        for (change in changes) readers[change ?: continue]?.let { g.addAll(it); invalidated = true }
        return invalidated
    }
}
