// Stands in for the Compose snapshot system's global lock and apply-observer list.
package snapshots

object SnapshotGlobals {
    val lock = Any()
    var applyObservers: List<Any?> = emptyList()
}
