/*
 * Connects the plugin to a Flutter engine. On attach it creates a method channel and an event
 * channel. It also starts three sources: a Wi-Fi RSSI broadcast receiver, a telephony signal
 * listener chosen by API level and a default-network callback. Two background coroutines copy the
 * latest Wi-Fi and mobile levels into one shared ConnectionDetails. That object is passed to both
 * the method handler and ConnectionStreamHandler, which also receives the same flows to re-send
 * details whenever one changes. On detach the channel handlers are cleared and the stream handler,
 * RSSI and telephony sources are released.
 */
package connectionwatcher

import callbacks.ConnectivityCallback
import details.ConnectionDetails
import handlers.ConnectionDetailsMethodHandler
import signal.SignalStrengthListener
import telephony.PhoneStateSignalListener
import telephony.TelephonySignalListener
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receivers.ConnectivityReceiver

class ConnectionWatcherPlugin : FlutterPlugin {

    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private lateinit var connectionDetails: ConnectionDetails
    private var connectivityReceiver: ConnectivityReceiver? = null
    private var streamHandler: ConnectionStreamHandler? = null
    private var signalStrengthListener: SignalStrengthListener? = null
    private var rssiReceiver: ConnectivityReceiver? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = flutterPluginBinding.binaryMessenger
        val context = flutterPluginBinding.applicationContext

        methodChannel =
                MethodChannel(messenger, "com.tractian.connectionWatcher/connectivity_status")
        eventChannel =
                EventChannel(messenger, "com.tractian.connectionWatcher/connection_details")

        // Receiver kind 2 listens for Wi-Fi RSSI broadcasts
        rssiReceiver = ConnectivityReceiver(context, 2).also {
            (it.target as Context).registerReceiver(it, IntentFilter(WifiManager.RSSI_CHANGED_ACTION))
        }
        // Android 12 (S) and later use a TelephonyCallback delivered on the context's main
        // executor. Older versions fall back to a PhoneStateListener subscribed to signal-strength
        // changes.
        signalStrengthListener =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            TelephonySignalListener(context).also {
                                it.telephonyManager.registerTelephonyCallback(it.context.mainExecutor, it)
                            }
                        } else {
                            PhoneStateSignalListener(context).also {
                                it.telephonyManager.listen(it, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                            }
                        }
        // connectionDetails is lateinit, so this block must assign it before the stream and method
        // handlers below read it.
        if (rssiReceiver != null) {
            val details = ConnectionDetails()
            details.wifiLevel = rssiReceiver!!.updates
            details.mobileLevel = signalStrengthListener!!.signalLevels()
            details.connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Both signal fields start at -1 and are overwritten by the first value each collector
            // below receives.
            details.wifiSignal = -1
            details.mobileSignal = -1
            // Each collector keeps its field at the most recent level, so code holding details
            // reads current values without subscribing to the flows.
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            coroutineScope.launch {
                details.wifiLevel.collect { level -> details.wifiSignal = level }
            }
            coroutineScope.launch {
                details.mobileLevel.collect { level -> details.mobileSignal = level }
            }
            connectionDetails = details
        }
        // Receiver kind 1 tracks default network changes
        connectivityReceiver =
                ConnectivityReceiver(context, 1).also {
                    // Storing the callback as the receiver's target lets
                    // ConnectionStreamHandler.onCancel find and unregister it later.
                    val callback = ConnectivityCallback(it, 2)
                    it.target = callback
                    it.connectivityManager.registerDefaultNetworkCallback(callback)
                }

        // If any source is missing, no stream handler is built, and setStreamHandler below is
        // given null.
        if (connectivityReceiver != null && rssiReceiver != null && signalStrengthListener != null) {
            streamHandler =
                    ConnectionStreamHandler(
                            connectionDetails = connectionDetails,
                            networkConnectionReceiver = connectivityReceiver!!,
                            mobileSignalStrength = signalStrengthListener!!.signalLevels(),
                            wifiSignalStrength = rssiReceiver!!.updates,
                            networkChanges = connectivityReceiver!!.updates
                    )
        } else {
            Log.e(
                    "ConnectionWatcherPlugin",
                    "Could not start the channel stream handler"
            )
        }

        methodChannel?.setMethodCallHandler(ConnectionDetailsMethodHandler(connectionDetails))
        eventChannel?.setStreamHandler(streamHandler)

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Handlers are detached first, so no further Dart call or stream subscription reaches the
        // objects being released below.
        methodChannel?.setMethodCallHandler(null)
        eventChannel?.setStreamHandler(null)

        eventChannel = null
        // ConnectionStreamHandler.onCancel unregisters the default-network callback and stops the
        // stream's jobs, whether or not a listener cancelled before.
        streamHandler?.onCancel(null)
        streamHandler = null
        connectivityReceiver = null

        signalStrengthListener?.stop()
        signalStrengthListener = null

        rssiReceiver?.unregister()
        rssiReceiver = null

    }
}
