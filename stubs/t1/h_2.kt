// Shrunk name of PointerEvent.
package t1

typealias h_2 = androidx.compose.ui.input.pointer.PointerEvent
