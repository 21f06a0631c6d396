// The key event channel's reply callback (the Dart side's answer to a key event message).
package platformchannel

fun interface ReplyCallback {
    fun onKeyEventResult(reply: Any?)
}
