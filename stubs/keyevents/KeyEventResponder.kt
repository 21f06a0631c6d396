// Stands in for the key event channel's response handler: told whether the framework handled the event.
package keyevents

fun interface KeyEventResponder {
    fun respond(handled: Boolean)
}
