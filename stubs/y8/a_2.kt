// Shrunk name of a time provider: n the device time, p the server-synced time (ms).
package y8

interface a_2 {
    fun n(): Long
    fun p(): Long
}
