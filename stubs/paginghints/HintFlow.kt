// Stands in for the paging library's hint holder (the latest hint replayed to a new collector) and its load types.
package paginghints

import flows.HintSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class HintFlow {
    val flow: HintSharedFlow = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

enum class LoadType { REFRESH, PREPEND, APPEND }
