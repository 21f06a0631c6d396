// Readable name of LazyColumn (joined to je.d_2.a): its content gets the lazy list builder as a lazylist.LazyListIntervalContent.
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lazylist.LazyListIntervalContent

object LazyColumns {
    @JvmStatic fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Unit,
        composer: Composer, changed: Int, defaults: Int
    ) = je.d_2.a(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        { scope: Any? -> content(LazyListIntervalContent(scope as androidx.compose.foundation.lazy.LazyListScope)) }, composer, changed, defaults)
}
