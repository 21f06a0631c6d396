// Shrunk name of PointerEventPass.
package t1

typealias i_2 = androidx.compose.ui.input.pointer.PointerEventPass
