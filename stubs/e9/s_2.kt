// Shrunk name of a monitoring event: i its context, whose c holds the device and OS fields that mappers overwrite.
package e9

class s_2(@JvmField val i: Context) {
    class Context(@JvmField val c: Device)

    class Device {
        @JvmField var L: String? = null
        @JvmField var M: String? = null
        @JvmField var V: String? = null
        @JvmField var W: String? = null
        @JvmField var Y: String? = null
        @JvmField var b0: String? = null
        @JvmField var e0: String? = null
        @JvmField var l0: String? = null
    }
}
