// Shrunk name of kotlin.jvm.internal.Ref.FloatRef (a captured Float var; a = element).
package kotlin.jvm.internal

typealias t_2 = Ref.FloatRef
