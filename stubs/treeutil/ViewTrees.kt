// Stands in for the session replay's tree helpers: an activity's content view, the semantics nodes of a tree by id
// (in tree order), and a semantics node built on a layout node.
package treeutil

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode

object ViewTrees {
    @JvmStatic
    fun contentView(activity: Activity): ViewGroup = activity.findViewById(android.R.id.content)

    @JvmStatic
    fun collectNodes(cache: MutableMap<Any?, Any?>, node: SemanticsNode) {
        cache[node.id] = node
        node.children.forEach { collectNodes(cache, it) }
    }
}

