// Shrunk name of the Material Colors.
package G0

typealias o = androidx.compose.material.Colors
