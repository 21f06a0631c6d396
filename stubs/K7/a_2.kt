// Shrunk name of an event mapper: h returns the event to send.
package K7

fun interface a_2 {
    fun h(event: Any): Any
}
