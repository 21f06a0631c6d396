// Shrunk name of kotlinx.coroutines' CancellableContinuation.
package Oj

typealias g_2<T> = kotlinx.coroutines.CancellableContinuation<T>
