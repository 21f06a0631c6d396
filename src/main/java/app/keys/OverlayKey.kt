/*
 * The key of the overlay's store.
 */
package app.keys

data object OverlayKey
