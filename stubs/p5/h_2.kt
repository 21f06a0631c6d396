// Stands in for a window's listener holder (kind 13: the window listeners); nothing here registers listeners.
package p5

class h_2(@JvmField val kind: Int)
