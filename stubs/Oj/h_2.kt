// Shrunk name of kotlinx.coroutines' CancellableContinuationImpl, joined to the public CancellableContinuation (of Unit).
package Oj

typealias h_2 = kotlinx.coroutines.CancellableContinuation<Unit>
