// Shrunk name of the Kotlin reflection internals' Java @Retention annotation descriptor; d is its first argument.
package Wi

class i_2(@JvmField val d: Any?)
