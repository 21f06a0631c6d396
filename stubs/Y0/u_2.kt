// Stand-in for the Compose runtime's SnapshotStateObserver.ObservedScopeMap (private there): a the change callback,
// g the scopes invalidated and not yet delivered, d the values each scope read.
package Y0

import androidx.collection.MutableScatterSet

class u_2(@JvmField val a: (Any?) -> Unit) {
    @JvmField val g = MutableScatterSet<Any>()
    @JvmField val d = HashMap<Any, MutableSet<Any>>()

    /** Marks invalid every scope that read one of the changed values; true when any was. */
    fun b(changed: Set<Any>): Boolean {
        var any = false
        for ((scope, reads) in d) if (changed.any { it in reads }) any = g.add(scope) or any
        return any
    }
}
