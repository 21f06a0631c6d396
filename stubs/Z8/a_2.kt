// Shrunk holder of the monitoring SDK's log messages: e tells that an event was dropped because its feature writes nothing.
package Z8

object a_2 {
    @JvmField val e: () -> String = { "Event dropped: the feature has no data writer." }
}
