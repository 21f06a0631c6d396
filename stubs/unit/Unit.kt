// Readable names of Compose units: Density and Dp.
package unit

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
