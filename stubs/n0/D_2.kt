// Shrunk name of an item type that an indexed provider hands out; no member is called.
package n0

open class D_2
