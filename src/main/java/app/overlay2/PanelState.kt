/*
 * The overlay panel: collapsed or expanded, on the same screen, or hidden once dismissed.
 */
package app.overlay2

sealed interface PanelState

data class Collapsed(val screen: Any?) : PanelState

data class Expanded(val screen: Any?) : PanelState

data object Hidden : PanelState
