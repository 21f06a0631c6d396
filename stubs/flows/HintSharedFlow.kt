// Shrunk name of the paging hints' shared flow, joined to kotlinx.coroutines' MutableSharedFlow.
package flows

typealias HintSharedFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
