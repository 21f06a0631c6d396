/*
 * The default-network callback (kind 2) of a kind 1 ConnectivityReceiver: each change of the default
 * network posts its transport (lowest TRANSPORT_* number) to the receiver's updates, -1 when lost.
 */
package callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import receivers.ConnectivityReceiver

class ConnectivityCallback(private val receiver: ConnectivityReceiver, val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        receiver.post((0..10).firstOrNull(networkCapabilities::hasTransport) ?: -1)
    }

    override fun onLost(network: Network) = receiver.post(-1)
}
