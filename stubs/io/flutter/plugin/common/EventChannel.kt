// Host stand-in for Flutter's EventChannel: the Dart side sends MethodCall("listen"/"cancel"),
// events go back to it through the messenger (listOf(event), listOf(code, message, details), null at end).
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, val name: String) {

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                val call = message as MethodCall
                when (call.method) {
                    "listen" -> h.onListen(call.arguments, object : EventSink {
                        override fun success(event: Any?) = messenger.send(name, listOf(event), null)
                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            messenger.send(name, listOf(errorCode, errorMessage, errorDetails), null)
                        override fun endOfStream() = messenger.send(name, null, null)
                    })
                    "cancel" -> h.onCancel(call.arguments)
                }
                // Always replies null here; Flutter's EventChannel sends a success or error
                // envelope, and an error when cancel finds no active stream.
                reply.reply(null)
            }
        })
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }
}
