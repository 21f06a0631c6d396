// Shrunk name of RowScopeInstance: a = the scope of a Row's content.
package t0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

object z0_2 {
    @JvmField val a: RowScope = RowScopeInstance
}
