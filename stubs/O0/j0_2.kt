// Shrunk constructor of the runtime's snapshot mutable state: mutableStateOf(value, policy).
package O0

fun <T> j0_2(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>) = androidx.compose.runtime.mutableStateOf(value, policy)
