/*
 * The shrunk name under which the screen-capture dialog calls ActionCallback.
 */
package app.overlay2

typealias a0_2 = ActionCallback
