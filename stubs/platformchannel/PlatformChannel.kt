// Renamed Flutter channel types, joined to the host stand-in's method call, handler and result; and the
// key event channel's reply callback (the Dart side's answer to a key event message).
package platformchannel

typealias CallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias PlatformCall = io.flutter.plugin.common.MethodCall
typealias CallResult = io.flutter.plugin.common.MethodChannel.Result

fun interface ReplyCallback {
    fun onKeyEventResult(reply: Any?)
}
