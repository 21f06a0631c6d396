// Shrunk name of kotlin.coroutines.CoroutineContext.Element.
package ni

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
