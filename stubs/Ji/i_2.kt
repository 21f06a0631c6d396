// Shrunk name of the Kotlin reflection internals' built-ins; e gives the root (Any) type it was made with.
package Ji

open class i_2(private val anyType: Any) {
    fun e(): Any = anyType
}
