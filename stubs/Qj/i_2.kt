// Shrunk name of the coroutines' buffered channel: a thin class over kotlinx.coroutines Channel; a = send, d = receive.
package Qj

import kotlinx.coroutines.channels.Channel

open class i_2<E>(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) : Channel<E> by Channel(capacity, onUndeliveredElement = onUndeliveredElement) {
    suspend fun a(element: E) = send(element)
    suspend fun d(): E = receive()
}
