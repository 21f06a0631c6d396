/*
 * The FAB was dragged: the overlay's FabPositionChanged, for the FAB's item and the packed drag amount.
 */
package app.debugger

typealias FabDragged = app.overlay2.FabPositionChanged
