// Shrunk name of the Kotlin reflection internals' Java enum annotation argument; b is the enum entry.
package Si

class s_2(@JvmField val b: Enum<*>)
