// The shrunk members app.dispatch calls on real Compose types (semantics node, owner, configuration, layout node).
package app.dispatch

import androidx.collection.ScatterMap
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsPropertyKey

fun SemanticsNode.configuration() = config
fun SemanticsNode.boundsInRoot() = boundsInRoot
val SemanticsConfiguration.a get() = props
fun ScatterMap<SemanticsPropertyKey<*>, Any?>.c(key: SemanticsPropertyKey<*>) = containsKey(key)
fun <T> SemanticsConfiguration.e(key: SemanticsPropertyKey<T>) = get(key)
internal val SemanticsOwner.rootLayoutNode get() = unmergedRootSemanticsNode.layoutNode
internal val LayoutNode.isDetached get() = !isAttached
