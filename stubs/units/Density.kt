// Shrunk name of Compose's screen density, joined to it.
package units

typealias Density = androidx.compose.ui.unit.Density
