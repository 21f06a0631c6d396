// A messaging plugin's method channel to the Dart side: Flutter's MethodChannel (host stand-in).
package messaging

typealias MessageChannel = io.flutter.plugin.common.MethodChannel
