// Stands in for the location kit's native network provider: platform location updates by LocationRequest or by interval/distance.
package nativeprovider

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import locationtask.LocationRequest

open class NativeNetworkProvider(private val context: Context) {
    private val locationManager = context.getSystemService(LocationManager::class.java)!!

    open fun requestLocationByNative(callback: LocationListener, request: LocationRequest, provider: String, minInterval: Long, minDisplacement: Float) {
        val platformRequest = android.location.LocationRequest.Builder(minInterval).setMinUpdateDistanceMeters(minDisplacement).build()
        locationManager.requestLocationUpdates(provider, platformRequest, context.mainExecutor, callback)
    }

    fun requestLocationUpdates(provider: String, minInterval: Long, minDisplacement: Float, callback: LocationListener) {
        locationManager.requestLocationUpdates(provider, minInterval, minDisplacement, callback, Looper.getMainLooper())
    }
}
