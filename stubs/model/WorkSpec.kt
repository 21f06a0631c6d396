// Stands in for the work scheduler's work spec: its id and the constraints it asks for.
package model

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

class WorkSpec(
    val id: String,
    val requiresCharging: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
)
