// Closes the open groups (a replace group, then a layout node) and the restart group, returning the scope to give a restart block.
package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

object Groups {
    /** Ends two groups, each a node when its flag says so, then the restart group. */
    @JvmStatic fun endNodeAndRestart(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean): ScopeUpdateScope? {
        for (isNode in listOf(firstIsNode, secondIsNode)) if (isNode) composer.endNode() else composer.endReplaceGroup()
        return composer.endRestartGroup()
    }
}
