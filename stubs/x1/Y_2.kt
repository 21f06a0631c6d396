// Shrunk name of Compose's Placeable.
package x1

typealias Y_2 = androidx.compose.ui.layout.Placeable
