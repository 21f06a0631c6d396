// Shrunk name of a monitoring library handler type; no member is called.
package p7

open class o
