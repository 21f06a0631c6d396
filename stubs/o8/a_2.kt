// Shrunk name of a device-info provider: text fields and the device type.
package o8

interface a_2 {
    fun d(): String
    fun f(): String
    fun r(): String
    fun j(): String
    fun k(): String
    fun g(): String
    fun x(): String
    fun m(): String
    fun getDeviceType(): P7.c_2
}
