// Shrunk name of kotlin.jvm.internal.Reflection: a = its factory (b makes a KClass).
package kotlin.jvm.internal

object x_2 {
    @JvmField val a = ReflectionFactory()
}
