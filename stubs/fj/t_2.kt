// Shrunk name of the Kotlin reflection internals' serialized enum entry (plain stand-in: nothing of it is read).
package fj

class t_2
