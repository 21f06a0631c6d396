// Shrunk name of the monitoring SDK's network information, as stored in a snapshot file.
package P7

data class f_2(val connectivity: String? = null, val carrierName: String? = null)
