/*
 * A mobile signal source: the levels (0 none .. 4 great) the telephony service reports, and stop() to
 * unsubscribe from it.
 */
package signal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface SignalStrengthListener {
    fun signalLevels(): Flow<Int>
    fun stop()
}

/** A hot flow keeping the newest level for late collectors; emitting never suspends. */
fun levelFlow() = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
