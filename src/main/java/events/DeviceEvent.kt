/*
 * Events about the device that the device state's bus announces, each under its event name.
 */
package events

enum class DeviceEvent(private val eventName: String) {
    DeviceUpdated("deviceUpdated");

    fun eventName(): String = eventName
}
