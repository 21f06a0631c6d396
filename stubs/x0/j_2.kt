// Shrunk lambda class capturing three values and a kind; kind 3 holds a replay integration, its decor view and window (not read here).
package x0

class j_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
