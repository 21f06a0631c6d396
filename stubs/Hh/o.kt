// Shrunk name of Flutter's MethodCall (host stand-in); a(key) is its argument(key).
package Hh

typealias o = io.flutter.plugin.common.MethodCall
