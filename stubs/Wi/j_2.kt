// Shrunk name of the Kotlin reflection internals' Java @Target annotation descriptor; d is its first argument.
package Wi

class j_2(@JvmField val d: Any?)
