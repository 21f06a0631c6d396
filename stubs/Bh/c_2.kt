// Shrunk name of the Flutter loader's start-up step: c is the loader it works for.
package Bh

class c_2(@JvmField val c: Any)
