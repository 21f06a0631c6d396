/*
 * What the overlay shows as a dialog: NoDialog when nothing.
 */
package app.overlay2

sealed interface DialogState

object NoDialog : DialogState
