// Shrunk name of the Kotlin reflection internals' JVM built-ins; f computes their settings once (cleared after use).
package Li

open class l_2(anyType: Any) : Ji.i_2(anyType) {
    @JvmField var f: Ji.m_2? = null
}
