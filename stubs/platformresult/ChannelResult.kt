// Shrunk name of Flutter's MethodChannel.Result (host stand-in).
package platformresult

typealias ChannelResult = io.flutter.plugin.common.MethodChannel.Result
