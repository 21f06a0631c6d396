// Shrunk name of Flutter's MethodChannel (host stand-in); a is invokeMethod.
package Hh

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class r_2(messenger: BinaryMessenger, name: String) : MethodChannel(messenger, name) {
    fun a(method: String, arguments: Any?, callback: Result?) = invokeMethod(method, arguments, callback)
}
