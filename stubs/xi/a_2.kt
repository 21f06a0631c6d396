// Shrunk name of kotlin.jvm.functions.Function0.
package xi

typealias a_2<R> = () -> R
