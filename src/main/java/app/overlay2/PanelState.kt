/*
 * The overlay panel: collapsed or expanded, on the same screen.
 */
package app.overlay2

sealed interface PanelState {
    val screen: Any?
}

data class Collapsed(override val screen: Any?) : PanelState

data class Expanded(override val screen: Any?) : PanelState
