/*
 * What the overlay shows as a dialog: NoDialog when nothing, else the dialog shown (a success or error dialog).
 */
package app.overlay2

sealed interface DialogState

object NoDialog : DialogState

data class DialogShown(val dialog: Any) : DialogState
