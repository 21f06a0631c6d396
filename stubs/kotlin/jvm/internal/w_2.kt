// Shrunk name of kotlin.jvm.internal.Ref.ObjectRef (a captured var; a = element).
package kotlin.jvm.internal

typealias w_2 = Ref.ObjectRef<Any?>
