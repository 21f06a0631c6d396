/*
 * Event to the overlay's view model: the FAB under key moved (by a drag amount while dragged, to its offset
 * once at rest), packed as the x float in the high half and y in the low one.
 */
package app.overlay2

data class FabPositionChanged(val key: String, val offset: Long)
