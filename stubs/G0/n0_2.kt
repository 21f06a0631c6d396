// Shrunk name of the Material Shapes.
package G0

typealias n0_2 = androidx.compose.material.Shapes
