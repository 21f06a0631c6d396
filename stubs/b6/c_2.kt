// Shrunk name of a library context holder; no member is called.
package b6

open class c_2
