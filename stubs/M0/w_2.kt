// Shrunk name of foundation's DraggableAnchorsConfig: a holds each anchor's position, at adds one.
package M0

class w_2<T> {
    @JvmField val a = LinkedHashMap<T, Float>()

    fun at(key: T, position: Float) {
        a[key] = position
    }
}
