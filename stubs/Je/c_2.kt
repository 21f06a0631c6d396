// Shrunk name of the time-sync library's service states.
package Je

enum class c_2 { IDLE, SYNCING, STOPPED }
