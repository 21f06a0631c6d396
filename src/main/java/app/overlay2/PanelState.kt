/*
 * States of the debugger panel (collapsed or expanded on a screen, or hidden once dismissed) and of its
 * dialog (none shown).
 */
package app.overlay2

sealed interface PanelState
data class Collapsed(val screen: Any?) : PanelState
data class Expanded(val screen: Any?) : PanelState
data object Hidden : PanelState

data object NoDialog
