// Shrunk name of foundation's WindowInsets.
package t0

typealias F0_2 = androidx.compose.foundation.layout.WindowInsets
