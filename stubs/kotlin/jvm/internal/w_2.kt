// Shrunk name of kotlin.jvm.internal.Ref.ObjectRef (a captured var; a = element).
package kotlin.jvm.internal

typealias w_2 = Ref.ObjectRef<Any?>

/** w_2(n): a captured Int counter starting at n. */
fun w_2(value: Int) = Ref.IntRef().apply { element = value }
