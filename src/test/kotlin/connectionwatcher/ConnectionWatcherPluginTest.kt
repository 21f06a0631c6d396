/*
 * Attaches ConnectionWatcherPlugin to a Flutter engine messenger and checks the details it
 * reports, both as method-channel answers and as stream events. Each detail is a map of network
 * type, Wi-Fi level and mobile level. The test changes these through the connectivity, Wi-Fi and
 * telephony shadows. Updates arrive asynchronously, so waitFor polls while draining the main
 * looper. Detaching or cancelling must remove the plugin's receiver and callbacks.
 */
package connectionwatcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellSignalStrengthGsmBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.shadows.SignalStrengthBuilder
import telephony.TelephonySignalListener

@RunWith(RobolectricTestRunner::class)
class ConnectionWatcherPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = FlutterEngine.DartMessenger()
    private val binding = FlutterPlugin.FlutterPluginBinding(app, dart)
    private val plugin = ConnectionWatcherPlugin().also { it.onAttachedToEngine(binding) }
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val status = "com.tractian.connectionWatcher/connectivity_status"
    private val stream = "com.tractian.connectionWatcher/connection_details"

    /**
     * Starts from the sentinel "none", so a null result means the reply was given with null rather
     * than not given at all.
     */
    private fun ask(): Any? { var answer: Any? = "none"; dart.dispatch(status, MethodCall("check", null)) { answer = it }; return answer }

    /**
     * Polls for up to five seconds, sleeping 10 ms and draining the main looper between tries,
     * then asserts once more so that a timeout fails with the last value.
     */
    private fun waitFor(expected: Any?, actual: () -> Any?) {
        val end = System.currentTimeMillis() + 5000
        while (actual() != expected && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(expected, actual())
    }

    /**
     * Gives the active network capabilities holding only the given transport.
     */
    private fun network(transport: Int) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })

    // Robolectric's WifiManager.calculateSignalLevel answers the share set here, whatever the RSSI.
    private fun rssi(dbm: Int, share: Float) {
        ShadowWifiManager.setSignalLevelInPercent(share)
        app.sendBroadcast(Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, dbm))
    }

    /**
     * Makes a GSM signal with the given RSSI the phone's current signal strength.
     */
    private fun mobile(rssi: Int) = phone.setSignalStrength(SignalStrengthBuilder.newBuilder()
        .setCellSignalStrengths(listOf(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).build())).build())

    private fun details(type: String, wifi: Int, mobile: Int) = mapOf("networkType" to type, "wifiSignal" to wifi, "mobileSignal" to mobile)

    @Test
    fun methodChannelAnswersCurrentDetailsUntilDetach() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        rssi(-50, 1f)
        mobile(-70)
        // A full share gives Wi-Fi level 4, and RSSI -70 gives mobile level 4.
        waitFor(listOf(details("wifi", 4, 4))) { ask() }
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        rssi(-80, 0.5f)
        // A half share gives Wi-Fi level 2, and the type follows the cellular transport.
        waitFor(listOf(details("mobile", 2, 4))) { ask() }

        plugin.onDetachedFromEngine(binding)
        assertNull(ask())
        // Detach unregisters the connectivity receiver.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is receivers.ConnectivityReceiver })
        mobile(-110)
        // The -110 reading is not recorded: the listener's replay cache still holds only level 4.
        assertEquals(listOf(4), (phone.lastTelephonyCallback as TelephonySignalListener).signalLevels().replayCache)
    }

    @Test
    fun streamSendsChangesOnceAndCancelUnregistersTheCallback() {
        val events = mutableListOf<Any?>()
        // Each stream message is a list holding one detail map, and only that map is kept.
        dart.listen(stream) { message, _ -> events += (message as List<*>).single() }
        dart.dispatch(stream, MethodCall("listen", null)) {}
        mobile(-70)
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // Before any RSSI broadcast the Wi-Fi level is -1.
        waitFor(details("wifi", -1, 4)) { events.lastOrNull() }
        rssi(-50, 1f)
        waitFor(details("wifi", 4, 4)) { events.lastOrNull() }
        // The same reading again must not send a duplicate, and the sleep gives one time to arrive
        // if it were sent.
        rssi(-50, 1f)
        Thread.sleep(300)
        mobile(-110)
        // RSSI -110 gives mobile level 0.
        waitFor(details("wifi", 4, 0)) { events.lastOrNull() }
        assertEquals(1, events.count { it == details("wifi", 4, 4) })

        dart.dispatch(stream, MethodCall("cancel", null)) {}
        // Cancel removes the network callback from the connectivity manager.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
        // listening again registers a callback and sends changes again
        dart.dispatch(stream, MethodCall("listen", null)) {}
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Levels read before the cancel carry over: Wi-Fi 4 and mobile 0.
        waitFor(details("mobile", 4, 0)) { events.lastOrNull() }
    }
}
