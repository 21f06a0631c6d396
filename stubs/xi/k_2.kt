// Shrunk name of kotlin.jvm.functions.Function1.
package xi

typealias k_2<P, R> = (P) -> R
