// Shrunk name of foundation's ContextMenuState.
package p0

internal typealias m_2 = androidx.compose.foundation.contextmenu.ContextMenuState
