// Shrunk name of the monitoring SDK's no-op data writer: writes nothing.
package S7

class e_2<T> : a_2<T> {
    override fun s(writer: b_2, element: T, eventType: c_2) = false
}
