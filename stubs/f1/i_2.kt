// Shrunk name of Compose's FocusManager.
package f1

typealias i_2 = androidx.compose.ui.focus.FocusManager
