// Shrunk name of a two-slot holder (b, d) that several shrunk classes share.
package b6

open class c_2(@JvmField var b: Any? = null, @JvmField var d: Any? = null)
