// Shrunk name of kotlinx.coroutines' Channel; i_2(capacity, onUndeliveredElement) builds the suspending buffered channel
// (its members a = send and d = receive are in the callers' ShrunkMembers.kt).
package Qj

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

typealias i_2<E> = Channel<E>

fun <E> i_2(capacity: Int, onUndeliveredElement: ((E) -> Unit)?): Channel<E> = Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement)
