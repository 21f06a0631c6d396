// Shrunk name of a camera object whose b holds a ye.b_2.
package F

class l0_2(@JvmField val b: Any)
