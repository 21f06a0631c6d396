// Stands in for the monitoring event model of the device's connectivity.
package model

data class Connectivity(
    val status: ConnectivityStatus,
    val interfaces: List<ConnectivityInterface>?,
    val effectiveType: EffectiveType?,
    val cellular: Cellular?,
)

data class Cellular(val technology: String?, val carrierName: String?)

enum class ConnectivityStatus(val jsonValue: String) {
    CONNECTED("connected"), NOT_CONNECTED("not_connected"), MAYBE("maybe");

    companion object {
        fun fromJson(value: String) = entries.firstOrNull { it.jsonValue == value } ?: error("Unknown status $value")
    }
}

enum class ConnectivityInterface(val jsonValue: String) {
    BLUETOOTH("bluetooth"), CELLULAR("cellular"), ETHERNET("ethernet"), WIFI("wifi"), OTHER("other"), NONE("none");

    companion object {
        fun fromJson(value: String) = entries.firstOrNull { it.jsonValue == value } ?: error("Unknown interface $value")
    }
}

enum class EffectiveType(val jsonValue: String) {
    SLOW_2G("slow-2g"), `2G`("2g"), `3G`("3g"), `4G`("4g");

    companion object {
        fun fromJson(value: String) = entries.firstOrNull { it.jsonValue == value } ?: error("Unknown effective type $value")
    }
}
