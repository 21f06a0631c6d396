// Shrunk name of the runtime's SnapshotMutableState.
package Y0

typealias o<T> = androidx.compose.runtime.snapshots.SnapshotMutableState<T>
