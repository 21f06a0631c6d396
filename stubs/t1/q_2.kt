// Shrunk name of PointerInputChange.
package t1

typealias q_2 = androidx.compose.ui.input.pointer.PointerInputChange
