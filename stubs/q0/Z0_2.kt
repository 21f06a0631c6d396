// Shrunk name of a scrolling logic's fling scope: a = the logic whose scope a fling scrolls.
package q0

class Z0_2(@JvmField val a: c1_2)
