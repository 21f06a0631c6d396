// Shrunk name of kotlinx.coroutines' ScopeCoroutine (internal): the coroutine of coroutineScope { } and withContext.
package Tj

internal typealias r_2<T> = kotlinx.coroutines.internal.ScopeCoroutine<T>
