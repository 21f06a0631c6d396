// Stands in for Compose's Android content-capture manager (a platform service): j reports a semantics node as it appears at an
// index under its parent; appeared keeps (index, node id) in report order.
package c1

import androidx.compose.ui.semantics.SemanticsNode

class e_2 {
    val appeared = ArrayList<Pair<Int, Int>>()

    fun j(index: Int, node: SemanticsNode) {
        appeared += index to node.id
    }
}
