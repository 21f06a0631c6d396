// Stands in for the location kit's request task: the request (with its location request) and the listener to call.
package locationtask

import android.location.LocationListener

data class LocationRequest(val priority: Int, val interval: Long, val smallestDisplacement: Float)

class RequestLocationUpdatesRequest(val locationRequest: LocationRequest?)

class LocationRequestTask(val request: RequestLocationUpdatesRequest, val callback: LocationListener?)
