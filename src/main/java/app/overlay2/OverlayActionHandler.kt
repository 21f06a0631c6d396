/*
 * The overlay actions by type code, under the name the FAB uses (type 5 toggles the panel).
 */
package app.overlay2

typealias OverlayActionHandler = ActionCallback
