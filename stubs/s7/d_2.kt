// Shrunk name of a monitoring library part type; no member is called.
package s7

open class d_2
