// Shrunk name of the Kotlin reflection internals' Java annotation target mapper: a maps Java element types to Kotlin
// annotation targets, b maps Java retention policies to Kotlin retentions.
package Wi

import Ni.m_2

object e_2 {
    private val targets = mapOf(
        "PACKAGE" to listOf(),
        "TYPE" to listOf("CLASS", "FILE"),
        "ANNOTATION_TYPE" to listOf("ANNOTATION_CLASS"),
        "TYPE_PARAMETER" to listOf("TYPE_PARAMETER"),
        "FIELD" to listOf("FIELD"),
        "LOCAL_VARIABLE" to listOf("LOCAL_VARIABLE"),
        "PARAMETER" to listOf("VALUE_PARAMETER"),
        "CONSTRUCTOR" to listOf("CONSTRUCTOR"),
        "METHOD" to listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
        "TYPE_USE" to listOf("TYPE"),
    )
    private val annotationTarget = kj.b_2.j(kj.c_2("kotlin.annotation.AnnotationTarget"))

    @JvmField val b: Map<String, m_2> = mapOf("RUNTIME" to m_2.RUNTIME, "CLASS" to m_2.BINARY, "SOURCE" to m_2.SOURCE)

    /** The Kotlin targets of the enum arguments among [arguments], as an array constant of AnnotationTarget entries. */
    @JvmStatic
    fun a(arguments: List<*>): pj.b_2 = pj.b_2(
        arguments.filterIsInstance<Si.s_2>()
            .flatMap { targets[it.b.name].orEmpty() }
            .map { pj.i_2(annotationTarget, kj.g_2.e(it)) }
    ) { module -> module.d.i(kj.c_2("kotlin.Array")).m() }
}
