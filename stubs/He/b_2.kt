// Shrunk name of the time-sync library's time reading: a the time in ms, b the age of its sync (null when unsynced).
package He

class b_2(@JvmField val a: Long, @JvmField val b: Long?)
