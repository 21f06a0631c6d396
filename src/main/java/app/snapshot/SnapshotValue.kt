/*
 * A value held in snapshot state (read-only view).
 */
package app.snapshot

typealias SnapshotValue = androidx.compose.runtime.State<Any?>
