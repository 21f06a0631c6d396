// Shrunk name of the monitoring SDK's data writer: s writes an event of a type through a batch writer, true when written.
package S7

interface a_2<T> {
    fun s(writer: b_2, element: T, eventType: c_2): Boolean
}
