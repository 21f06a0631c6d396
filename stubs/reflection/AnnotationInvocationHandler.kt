// Stands in for the reflection library's handler behind annotation instances built at run time.
package reflection

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Objects

class AnnotationInvocationHandler(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any>,
    private val toString: Lazy<String>,
    private val hashCode: Lazy<Int>,
    private val methods: List<Method>,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val name = method.name
        return when {
            name == "equals" && args?.size == 1 -> isEqual(args[0])
            name == "hashCode" && args.isNullOrEmpty() -> hashCode.value
            name == "toString" && args.isNullOrEmpty() -> toString.value
            name == "annotationType" && args.isNullOrEmpty() -> annotationClass
            else -> values[name] ?: throw IllegalStateException("No value for annotation member $name")
        }
    }

    // Equal to any instance of the same annotation type whose members all return equal values (arrays by content).
    private fun isEqual(other: Any?): Boolean =
        other is Annotation && other.annotationClass.java == annotationClass &&
            methods.all { Objects.deepEquals(values[it.name], it.invoke(other)) }
}
