// Shrunk name of the Kotlin reflection internals' built-ins; e gives the root (Any) type it was made with, i a built-in class by name.
package Ji

open class i_2(private val anyType: Any) {
    fun e(): Any = anyType
    fun i(fqName: kj.c_2) = BuiltInClass(fqName)

    /** A built-in class found by its name; m() is its default type. */
    data class BuiltInClass(@JvmField val a: kj.c_2) {
        fun m() = DefaultType(this)
    }

    data class DefaultType(@JvmField val a: BuiltInClass)
}
