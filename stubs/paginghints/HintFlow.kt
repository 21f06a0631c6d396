// Stands in for the paging library's hint holder (the latest hint replayed to a new collector) and its load types.
package paginghints

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class HintFlow {
    val flow: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /** a: the hint last taken; b: the flow that passes it on. */
    @JvmField var a: z4.n1_2? = null
    val b get() = flow
}

enum class LoadType { REFRESH, PREPEND, APPEND }
