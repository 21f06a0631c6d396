// Shrunk name of Flutter's method channel result, joined to the host stand-in.
package flutterreply

typealias ReplyResult = io.flutter.plugin.common.MethodChannel.Result
