// Shrunk name of androidx.compose.ui.Modifier.Element.
package a1

typealias p_2 = androidx.compose.ui.Modifier.Element
