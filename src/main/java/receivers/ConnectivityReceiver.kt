/*
 * The connection watcher's change sources, by kind. Kind 2: a broadcast receiver for Wi-Fi RSSI
 * changes; each broadcast's RSSI becomes a level (0..4) on updates, and target is the context it is
 * registered with. Kind 1: the owner of the default-network callback (its target), which posts the
 * new network's transport on updates.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import kotlinx.coroutines.flow.Flow
import signal.levelFlow

class ConnectivityReceiver(context: Context, private val kind: Int) : BroadcastReceiver() {

    var target: Any? = context
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val changes = levelFlow()
    val updates: Flow<Int> = changes

    fun post(value: Int) {
        changes.tryEmit(value)
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (kind != 2 || !intent.hasExtra(WifiManager.EXTRA_NEW_RSSI)) return
        post(WifiManager.calculateSignalLevel(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0), 5))
    }

    /** Kind 2: stops the RSSI broadcasts (once). */
    fun unregister() {
        (target as? Context)?.unregisterReceiver(this)
        target = null
    }
}
