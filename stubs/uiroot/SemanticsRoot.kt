// Compose's RootForTest: a root view that exposes its semantics owner.
package uiroot

typealias SemanticsRoot = androidx.compose.ui.node.RootForTest
