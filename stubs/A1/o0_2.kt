// Shrunk name of a multi-kind lambda of the Kotlin reflection internals; b is its kind (27: an array type from built-ins a).
package A1

class o0_2(@JvmField val a: Any?, @JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = throw UnsupportedOperationException("type of kind $b is not computed here")
}
