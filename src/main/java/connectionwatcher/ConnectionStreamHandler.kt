/*
 * Bridges connectivity and signal updates into a Flutter event stream. Two coroutines started at
 * construction read the shared ConnectionDetails and post its map to whatever sink onListen
 * stored. The first reacts to each networkChanges value and republishes the snapshot into
 * connectionEvents. The second combines that with the mobile and Wi-Fi flows and drops repeated
 * maps. Posting goes through a main-looper Handler because the coroutines run on
 * Dispatchers.Default. onCancel unregisters the receiver's network callback and cancels both jobs;
 * a later onListen registers a new callback and starts the jobs again.
 */
package connectionwatcher

import callbacks.ConnectivityCallback
import details.ConnectionDetails
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import receivers.ConnectivityReceiver

internal class ConnectionStreamHandler(
    private val connectionDetails: ConnectionDetails,
    private val networkConnectionReceiver: ConnectivityReceiver,
    private val mobileSignalStrength: Flow<Any?>,
    private val wifiSignalStrength: Flow<Any?>,
    private val networkChanges: Flow<Any?>
) : EventChannel.StreamHandler {

    /**
     * Null until onListen runs; snapshots posted before then are skipped by the safe call.
     */
    private var eventSink: EventChannel.EventSink? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps only the newest network-change snapshot (replay 1, drop oldest), so emit never
     * suspends and the combine below still sees the last change if it subscribes afterwards.
     */
    private val connectionEvents =
            MutableSharedFlow<Any?>(
                    replay = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                    extraBufferCapacity = 0
            )

    private var networkChangesJob: Job? = null
    private var signalStrengthJob: Job? = null

    init {
        start()
    }

    private fun start() {
        if (networkConnectionReceiver.target == null) {
            networkConnectionReceiver.target = ConnectivityCallback(networkConnectionReceiver, 2)
                    .also { networkConnectionReceiver.connectivityManager.registerDefaultNetworkCallback(it) }
        }
        if (networkChangesJob == null) {
            networkChangesJob =
                    CoroutineScope(Dispatchers.Default).launch {
                        // The emitted value is ignored; it only triggers a fresh read of
                        // connectionDetails.
                        networkChanges.collect { _ ->
                            val details = connectionDetails.toMap()
                            mainHandler.post { eventSink?.success(details) }
                            connectionEvents.emit(details)
                        }
                    }
        }
        if (signalStrengthJob == null) {
            signalStrengthJob =
                    CoroutineScope(Dispatchers.Default).launch {

                        // combine waits until all three flows have emitted once, then recomputes
                        // on every new value; the lambda ignores those values and reads
                        // connectionDetails again.
                        combine(
                                        connectionEvents,
                                        mobileSignalStrength,
                                        wifiSignalStrength
                                ) { _, _, _ -> connectionDetails.toMap() }
                                .distinctUntilChanged()
                                .collect { details ->
                                    mainHandler.post { eventSink?.success(details) }
                                }
                    }
        }
    }

    override fun onListen(arguments: Any?, channelEvents: EventChannel.EventSink?) {
        eventSink = channelEvents
        start()
    }

    override fun onCancel(arguments: Any?) {
        // The receiver's target holds the registered network callback; clearing it after
        // unregistering stops a second onCancel from unregistering it again.
        val callback = networkConnectionReceiver.target as ConnectivityCallback?
        if (callback != null) {
            networkConnectionReceiver.connectivityManager.unregisterNetworkCallback(callback)
            networkConnectionReceiver.target = null
        }
        // Once the jobs are cancelled this handler posts nothing further until onListen starts them.
        networkChangesJob?.cancel()
        networkChangesJob = null
        signalStrengthJob?.cancel()
        signalStrengthJob = null
    }
}
