/*
 * The debugger's view model: the overlay's, which takes its events through onEvent.
 */
package app.debugger

typealias DebuggerViewModel = app.overlay2.OverlayViewModel
