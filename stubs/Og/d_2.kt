// Shrunk name of a queued item: a is the work it runs.
package Og

class d_2(@JvmField val a: Runnable)
