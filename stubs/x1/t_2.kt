// Shrunk name of androidx.compose.ui.layout.LayoutCoordinates.
package x1

typealias t_2 = androidx.compose.ui.layout.LayoutCoordinates
