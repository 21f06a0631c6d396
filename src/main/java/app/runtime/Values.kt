/*
 * Snapshot state under the names the shrunk code uses: a readable value and a mutable one.
 */
package app.runtime

typealias ReadableValue = androidx.compose.runtime.State<Any?>

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
