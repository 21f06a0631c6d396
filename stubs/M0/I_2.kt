// Shrunk name of foundation's map-backed DraggableAnchors: a, the anchor positions by value.
package M0

data class I_2<T>(@JvmField val a: Map<T, Float>)
