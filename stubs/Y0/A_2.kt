// Shrunk name of the runtime's StateObjectImpl (internal); d(kind) tells whether a reader of that kind (1 composition,
// 2 state observer, 4 snapshot flow) read it.
package Y0

internal typealias A_2 = androidx.compose.runtime.snapshots.StateObjectImpl
