// Shrunk name of kotlinx.coroutines' CancellableContinuationImpl, joined to the public CancellableContinuation.
package Oj

typealias h_2<T> = kotlinx.coroutines.CancellableContinuation<T>
