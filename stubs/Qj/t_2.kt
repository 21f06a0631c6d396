// Shrunk constructor of the channel that drops on overflow (DROP_OLDEST or DROP_LATEST past its capacity).
package Qj

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

fun <E> t_2(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((E) -> Unit)?): Channel<E> =
    Channel(capacity, onBufferOverflow!!, onUndeliveredElement)
