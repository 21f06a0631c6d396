// Stands in for the location kit's registry of the requests it serves.
package requestregistry

import java.util.concurrent.CopyOnWriteArrayList

class LocationRequestRegistry private constructor() {
    val requests = CopyOnWriteArrayList<Any>()

    fun register(request: Any) {
        requests.add(request)
    }

    companion object {
        private val instance = LocationRequestRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
