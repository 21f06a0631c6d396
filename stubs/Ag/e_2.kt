// Shrunk name of a session-replay record of one decor view: a = its draw listener.
package Ag

class e_2(@JvmField val a: b_2)
