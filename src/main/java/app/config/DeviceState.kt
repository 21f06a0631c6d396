/*
 * The device's push state: the stored token value and the bus that announces device events.
 */
package app.config

class DeviceState(
    private val store: ValueStore = ValueStore(),
    private val bus: EventBus = EventBus()
) {
    fun store(): ValueStore = store
    fun bus(): EventBus = bus
}

/** Holds one value; current() is the last one set, or null. */
class ValueStore(@Volatile private var value: String? = null) {
    fun current(): String? = value
    fun set(value: String) {
        this.value = value
    }
}

/** Hands each published event to every subscriber; the two flags travel with the event. */
class EventBus {
    class Event(val name: String, val payload: Any?, val sticky: Boolean, val broadcast: Boolean)

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Event) -> Unit>()

    fun subscribe(listener: (Event) -> Unit) {
        listeners.add(listener)
    }

    fun publish(name: String, payload: Any?, sticky: Boolean, broadcast: Boolean) {
        val event = Event(name, payload, sticky, broadcast)
        listeners.forEach { it(event) }
    }
}
