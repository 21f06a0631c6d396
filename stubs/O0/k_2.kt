// Shrunk name of Composer.Companion: a = the Empty slot marker.
package O0

object k_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
