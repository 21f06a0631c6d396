// Shrunk name of foundation's ScrollScope.
package q0

typealias D0_2 = androidx.compose.foundation.gestures.ScrollScope
