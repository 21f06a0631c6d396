// Shrunk name of a native crash log, as written to the crash_log snapshot file.
package J8

data class f_2(val signal: Int = 0, val timestamp: Long = 0, val message: String? = null, val stacktrace: String? = null)
