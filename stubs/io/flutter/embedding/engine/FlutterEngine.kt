// Host stand-in for the Flutter engine: no Dart VM; an in-process messenger whose other end a caller
// plays as the Dart side, and a plugin registry that attaches plugins to it.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    val dartExecutor = DartMessenger()
    val plugins = Plugins(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))

    fun destroy() = plugins.removeAll()

    class Plugins(private val binding: FlutterPlugin.FlutterPluginBinding) {
        private val attached = mutableListOf<FlutterPlugin>()

        fun add(plugin: FlutterPlugin) {
            attached += plugin
            plugin.onAttachedToEngine(binding)
        }

        fun removeAll() {
            attached.forEach { it.onDetachedFromEngine(binding) }
            attached.clear()
        }
    }

    /** Both ends of the channels: the platform's handlers and the Dart side's listeners. */
    class DartMessenger : BinaryMessenger {
        private val handlers = mutableMapOf<String, BinaryMessenger.BinaryMessageHandler>()
        private val listeners = mutableMapOf<String, BinaryMessenger.BinaryMessageHandler>()
        val binaryMessenger: BinaryMessenger get() = this

        override fun send(channel: String, message: Any?, callback: BinaryMessenger.BinaryReply?) {
            val listener = listeners[channel]
            if (listener == null) callback?.reply(null)
            else listener.onMessage(message) { callback?.reply(it) }
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }

        /** The Dart side sends [message] on [channel]; [reply] gets the platform's answer, null if none listens. */
        fun dispatch(channel: String, message: Any?, reply: BinaryMessenger.BinaryReply) {
            handlers[channel]?.onMessage(message, reply) ?: reply.reply(null)
        }

        /** The Dart side listens on [channel] for what the platform sends. */
        fun listen(channel: String, listener: BinaryMessenger.BinaryMessageHandler?) {
            if (listener == null) listeners.remove(channel) else listeners[channel] = listener
        }
    }
}
