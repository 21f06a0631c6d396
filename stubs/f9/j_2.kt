// Shrunk name of a monitoring event mapper's settings: c the values that override an event's fields, or null.
package f9

class j_2(@JvmField val c: Overrides?) {
    class Overrides(
        @JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: String?,
        @JvmField val e: String?, @JvmField val f: String?, @JvmField val g: String?, @JvmField val h: String?,
    )
}
