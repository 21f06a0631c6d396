// Shrunk names of Flutter's method call, handler and result, joined to the host stand-in (io.flutter.plugin.common).
package flutterchannel

typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias MethodCallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias MethodResult = io.flutter.plugin.common.MethodChannel.Result
