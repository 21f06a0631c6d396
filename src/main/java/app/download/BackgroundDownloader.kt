/*
 * The background downloader plugin: on attach it opens the callback channel to the Dart side and the
 * scope its coroutines run on. Its resumable flow helpers keep their state in the continuation classes
 * of this package and go on from their label when resumed.
 */
package app.download

import Oj.z2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ni.c2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.flow.toList

class BackgroundDownloader : FlutterPlugin {
    var scope: CoroutineScope? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        callbackChannel = Hh.r_2(flutterPluginBinding.binaryMessenger, CALLBACK_CHANNEL)
        sharedReference = this
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        scope?.cancel()
        scope = null
        if (sharedReference === this) {
            sharedReference = null
            callbackChannel = null
        }
    }

    companion object {
        const val CALLBACK_CHANNEL = "com.bbflight.background_downloader.callback"

        @JvmField var sharedReference: BackgroundDownloader? = null
        @JvmField var callbackChannel: Hh.r_2? = null

        /** Hands each of [items] to [collector] in turn. */
        @JvmStatic
        fun manage(owner: BackgroundDownloader, items: Iterable<g5.F_2>?, collector: Hh.q_2?, continuation: pi.c_2): Any? {
            val c = if (continuation is ManagerContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else ManagerContinuation(owner, continuation)
            sc.n.t(c.result)
            if (c.label == 0) {
                c.downloader = owner; c.collector = collector; c.iterator = items!!.iterator(); c.label = 1
            }
            while (c.iterator.hasNext()) {
                val item = c.iterator.next() as g5.F_2
                c.item = item
                if (step(c) { c.collector.emit(item) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }

        /** Collects [flow] into [collector]. */
        @JvmStatic
        fun collectFlow(owner: BackgroundDownloader, flow: Flow<Any?>?, collector: Hh.q_2?, continuation: pi.c_2): Any? {
            val c = if (continuation is FlowCollectContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else FlowCollectContinuation(owner, continuation)
            sc.n.t(c.result)
            if (c.label == 0) {
                c.collector = collector; c.label = 1
                if (step(c) { flow!!.collect(collector!!) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }

        /** Emits [value] to [collector]. */
        @JvmStatic
        fun emitFlow(owner: BackgroundDownloader, value: Any?, collector: Hh.q_2?, continuation: pi.c_2): Any? {
            val c = if (continuation is FlowEmitContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else FlowEmitContinuation(owner, continuation)
            sc.n.t(c.result)
            if (c.label == 0) {
                c.collector = collector; c.label = 1
                if (step(c) { collector!!.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }

        /** Collects all of [flow] into one list and emits that to [collector]. */
        @JvmStatic
        fun collectAllFlow(owner: BackgroundDownloader, flow: Flow<Any?>?, collector: Hh.q_2?, continuation: pi.c_2): Any? {
            val c = if (continuation is FlowCollectAllContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else FlowCollectAllContinuation(owner, continuation)
            sc.n.t(c.result)
            if (c.label == 0) {
                c.collector = collector; c.label = 1
                c.result = step(c) { flow!!.toList() }.also { if (it === COROUTINE_SUSPENDED) return it }
            }
            if (c.label == 1) {
                c.label = 2
                if (step(c) { c.collector.emit(c.result) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }

        /** Reduces [flow] to its last value and emits that to [collector]. */
        @JvmStatic
        fun reduceFlow(owner: BackgroundDownloader, flow: Flow<Any?>?, collector: Hh.q_2?, continuation: pi.c_2): Any? {
            val c = if (continuation is FlowReduceContinuation && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else FlowReduceContinuation(owner, continuation)
            sc.n.t(c.result)
            if (c.label == 0) {
                c.collector = collector; c.label = 1
                c.result = step(c) { flow!!.reduce { _, value -> value } }.also { if (it === COROUTINE_SUSPENDED) return it }
            }
            if (c.label == 1) {
                c.label = 2
                if (step(c) { c.collector.emit(c.result) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }

        @JvmField val gson = com.google.gson.Gson()

        /** The channel task updates are posted on to the Dart side: the callback channel, while attached. */
        @JvmStatic val backgroundChannel: Hh.r_2? get() = callbackChannel

        /** Set, a post to the background channel counts as failed even when it was sent. */
        @JvmField var forceFailPost = false
    }
}

/** Runs [block] with [continuation] as its completion: its value, or COROUTINE_SUSPENDED until it resumes the continuation. */
internal fun step(continuation: pi.c_2, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(continuation)

/** Runs NotificationTapAction as the body of a coroutine scope. */
internal suspend fun notificationTapAction(taskId: String, notificationId: Int, callback: MethodResultCallback): Any? =
    coroutineScope {
        suspendCoroutineUninterceptedOrReturn { continuation ->
            NotificationTapAction(taskId, notificationId, callback, null).invoke(z2(), continuation.c2())
        }
    }
