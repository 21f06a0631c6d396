// Shrunk name of the monitoring SDK's user information, as stored in a snapshot file.
package P7

data class i_2(val id: String? = null, val name: String? = null, val email: String? = null)
