// Host stand-in for the Flutter engine's binary messenger: routes channel messages in-process, no codec.
package io.flutter.plugin.common

interface BinaryMessenger {
    /** Platform to Dart: hands [message] to the Dart side's listener on [channel]. */
    fun send(channel: String, message: Any?, callback: BinaryReply?)

    /** Dart to platform: [handler] receives what the Dart side sends on [channel]. */
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)

    fun interface BinaryMessageHandler {
        fun onMessage(message: Any?, reply: BinaryReply)
    }

    fun interface BinaryReply {
        fun reply(reply: Any?)
    }
}
