/*
 * Answers the connection watcher's method channel: every call gets the current connection details.
 */
package handlers

import details.ConnectionDetails
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ConnectionDetailsMethodHandler(private val connectionDetails: ConnectionDetails) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.success(connectionDetails.toMap())
    }
}
