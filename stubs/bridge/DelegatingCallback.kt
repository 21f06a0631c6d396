// Shrunk multi-kind callback: mode 16 completes a Retrofit call's future; as the connectivity holder it turns capabilities into type names.
package bridge

import android.net.NetworkCapabilities
import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * mode is never read: every callback treats delegate as the future, as mode 16 does, so a delegate
 * of another type fails with ClassCastException.
 */
class DelegatingCallback(@JvmField val delegate: Any?, val mode: Int) : Callback<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val future get() = delegate as CompletableFuture<Any?>

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) future.complete(response.body()) else future.completeExceptionally(HttpException(response))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }

    companion object {
        /** The connection types a network offers ("wifi", "mobile", ...), "none" without internet. */
        @JvmStatic
        fun capabilitiesToList(caps: NetworkCapabilities?): List<String> {
            val types = ArrayList<String>()
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return listOf("none")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) types.add("wifi")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth")
            if (types.isEmpty()) types.add("other")
            return types
        }
    }
}
