// Shrunk name of Flutter's MethodChannel.Result (host stand-in).
package Gh

typealias o = io.flutter.plugin.common.MethodChannel.Result
