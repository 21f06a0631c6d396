// Shrunk name of kotlinx.coroutines' CancellableContinuation, as a frame awaiter holds it.
package Oj

typealias g_2<T> = kotlinx.coroutines.CancellableContinuation<T>
