// Shrunk name of a lazy layout's interval content; no member is called.
package w0

open class c_2
