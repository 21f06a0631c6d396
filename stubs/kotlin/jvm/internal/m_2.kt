// Shrunk name of the Kotlin lambda base class, joined to kotlin.jvm.internal.Lambda.
package kotlin.jvm.internal

typealias m_2 = Lambda<*>
