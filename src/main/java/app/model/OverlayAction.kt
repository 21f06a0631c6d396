/*
 * An action the overlay emits and hands to the host's action handler: its name and its arguments.
 */
package app.model

data class OverlayAction(val name: String, val args: Map<String, Any?> = emptyMap())
