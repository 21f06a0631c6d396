// Shrunk name of Compose's waiting bring-into-view request: b the continuation that waits for it.
package q0

class B_2(@JvmField val b: Oj.h_2<Unit>)
