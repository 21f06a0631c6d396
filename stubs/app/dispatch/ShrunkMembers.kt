// The shrunk members app.dispatch calls on real Compose types (semantics node, owner, configuration, layout node).
package app.dispatch

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsOwner

internal val SemanticsOwner.rootLayoutNode get() = unmergedRootSemanticsNode.layoutNode
internal val LayoutNode.isDetached get() = !isAttached
