// Shrunk name of androidx.compose.ui.unit.LayoutDirection.
package W1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
