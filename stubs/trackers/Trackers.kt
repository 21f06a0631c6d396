// Stands in for the work scheduler's constraint trackers: sticky battery and storage broadcasts, the active network's capabilities.
package trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager

/**
 * This stub only reads state when asked, while WorkManager's tracker also registers for changes
 * and notifies its listeners.
 */
class ConstraintTracker(private val read: () -> Any?) {
    fun readSystemState(): Any? = read()
}

class NetworkState(val isConnected: Boolean, val isValidated: Boolean, val isMetered: Boolean, val isNotRoaming: Boolean)

class Trackers(context: Context) {
    private val app = context.applicationContext

    private fun sticky(vararg actions: String): Intent? =
        app.registerReceiver(null, IntentFilter().apply { actions.forEach(::addAction) })

    val batteryCharging = ConstraintTracker {
        val status = sticky(Intent.ACTION_BATTERY_CHANGED)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    val batteryNotLow = ConstraintTracker {
        val intent = sticky(Intent.ACTION_BATTERY_CHANGED)
        intent != null && (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_UNKNOWN ||
            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat() / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) > 0.15f)
    }

    @Suppress("DEPRECATION")
    val storageNotLow = ConstraintTracker {
        sticky(Intent.ACTION_DEVICE_STORAGE_LOW, Intent.ACTION_DEVICE_STORAGE_OK)?.action != Intent.ACTION_DEVICE_STORAGE_LOW
    }

    /**
     * This stub takes connectivity and roaming from the capabilities (false when there are none),
     * while WorkManager reads them from the active NetworkInfo.
     */
    val network = ConstraintTracker {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        NetworkState(
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            cm.isActiveNetworkMetered,
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == true,
        )
    }
}
