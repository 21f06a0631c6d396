// Shrunk name of androidx.compose.animation.core.Animatable.
package n0

typealias d_2<T, V> = androidx.compose.animation.core.Animatable<T, V>
