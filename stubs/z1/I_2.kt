// Shrunk name of Compose's LayoutNodeDrawScope, the ContentDrawScope a layout node draws with.
package z1

internal typealias I_2 = androidx.compose.ui.node.LayoutNodeDrawScope
