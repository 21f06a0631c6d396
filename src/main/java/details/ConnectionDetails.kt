/*
 * The connection watcher's shared snapshot: the Wi-Fi and mobile level flows, their latest values
 * (kept current by the plugin's collectors) and the connectivity manager the network type is read from.
 */
package details

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow

class ConnectionDetails {
    lateinit var wifiLevel: Flow<Int>
    lateinit var mobileLevel: Flow<Int>
    lateinit var connectivityManager: ConnectivityManager
    @Volatile var wifiSignal = -1
    @Volatile var mobileSignal = -1

    /** The default network's type and the latest Wi-Fi and mobile levels, as the channels send them. */
    fun toMap(): Map<String, Any?> {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return mapOf("networkType" to networkType(capabilities), "wifiSignal" to wifiSignal, "mobileSignal" to mobileSignal)
    }
}

/** Names the transport of [capabilities]: wifi, mobile, ethernet, other, or none without a network. */
fun networkType(capabilities: NetworkCapabilities?): String = when {
    capabilities == null -> "none"
    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
    else -> "other"
}
