// Shrunk name of the runtime's SnapshotMutationPolicy.
package O0

typealias O0_2<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>
