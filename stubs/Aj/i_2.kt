// Shrunk name of the Kotlin reflection internals' lazy value (plain stand-in: only passed on).
package Aj

class i_2
