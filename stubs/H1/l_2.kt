// Shrunk name of androidx.compose.ui.semantics.SemanticsNode.
package H1

typealias l_2 = androidx.compose.ui.semantics.SemanticsNode
