// Shrunk name of the runtime's Snapshot.
package Y0

typealias h_2 = androidx.compose.runtime.snapshots.Snapshot
