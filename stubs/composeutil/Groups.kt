// Closes an open layout node and then its restart group, returning the scope to give a restart block.
package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

object Groups {
    @JvmStatic fun endNodeAndRestart(composer: Composer, replaceGroup: Boolean, node: Boolean): ScopeUpdateScope? {
        if (replaceGroup) composer.endReplaceGroup()
        if (node) composer.endNode()
        return composer.endRestartGroup()
    }
}
