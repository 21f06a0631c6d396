// Shrunk name of androidx.compose.runtime.saveable.Saver (v: save in a scope).
package X0

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias l_2<Original, Saveable> = androidx.compose.runtime.saveable.Saver<Original, Any>
