// Shrunk lambda class of the Kotlin reflection internals; kind 3 loads an enum entry's annotations (the stand-in has none to load).
package z1

class F_2(private val kind: Int, private val owner: Any?, private val entry: Any?) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 3) { "loader kind $kind" }
        return emptyList<Any>()
    }
}
