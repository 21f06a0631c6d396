// Shrunk name of the Kotlin reflection internals' deserialized class descriptor (plain stand-in): l.b = its components.
package zj

class g_2(@JvmField val l: Context) {
    class Context(@JvmField val b: Any?)
}
