// Shrunk name of kotlinx.coroutines' CancellableContinuation, as a frame awaiter holds it (of Unit).
package Oj

typealias g_2 = kotlinx.coroutines.CancellableContinuation<Unit>
