// Stands in for the work scheduler's constraint controllers (tracked kinds: 0 charging, 1 battery not low, 2 connected, 3 unmetered, 4 storage).
package constraints

import model.NetworkType
import model.WorkSpec
import trackers.ConstraintTracker
import trackers.NetworkState

/**
 * Network checks ignore the API level, unlike WorkManager, whose connected, metered and
 * not-roaming controllers test only the connection on older releases.
 */
abstract class ConstraintController(val tracker: ConstraintTracker) {
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: Any?): Boolean
}

class TrackedConstraintController(tracker: ConstraintTracker, private val kind: Int = 1) : ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = when (kind) {
        0 -> workSpec.requiresCharging
        1 -> workSpec.requiresBatteryNotLow
        2 -> workSpec.requiredNetworkType == NetworkType.CONNECTED
        3 -> workSpec.requiredNetworkType == NetworkType.UNMETERED
        else -> workSpec.requiresStorageNotLow
    }

    override fun isConstrained(value: Any?) = when (kind) {
        2 -> (value as NetworkState).let { !it.isConnected || !it.isValidated }
        3 -> (value as NetworkState).let { !it.isConnected || it.isMetered }
        else -> !(value as Boolean)
    }
}

class NetworkRoamingConstraintController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.requiredNetworkType == NetworkType.NOT_ROAMING
    override fun isConstrained(value: Any?) = (value as NetworkState).let { !it.isConnected || !it.isNotRoaming }
}

class NetworkMeteredConstraintController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.requiredNetworkType == NetworkType.METERED
    override fun isConstrained(value: Any?) = (value as NetworkState).let { !it.isConnected || !it.isMetered }
}
