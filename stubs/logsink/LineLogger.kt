// Stands in for the analytics library's logger interface.
package logsink

interface LineLogger {
    fun log(message: String)
}
